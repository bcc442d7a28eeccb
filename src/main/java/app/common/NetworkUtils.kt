/*
 * Reads network identifiers for the current device: Wi-Fi SSID and BSSID, the wlan0 MAC address,
 * and an IPv4 address. Each method catches its own failures and returns a fixed fallback string,
 * so callers always get a String. getWifiIpAddress falls back to getIpv4Address, and
 * getMacAddressOrDefault wraps getMacAddress2. The WifiManager is taken from a passed Context or
 * from the shared AppContextProvider.
 */
package app.common

import app.common.AppContextProvider as ContextProvider
import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import timber.log.Timber
import java.math.BigInteger
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.ByteOrder
import java.util.Collections

object NetworkUtils {

    @SuppressLint("WifiManagerPotentialLeak")
    fun getWifiSsid(context: Context): String {
        return try {
            val mWifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = mWifiManager.connectionInfo
            wifiInfo.ssid
        } catch (e: Exception) {
            Timber.d("Failed For get SSID Name")
            ""
        }
    }

    @SuppressLint("WifiManagerPotentialLeak")
    fun getWifiBssid(context: Context): String {
        return try {
            val mWifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = mWifiManager.connectionInfo
            wifiInfo.bssid
        } catch (e: Exception) {
            Timber.d("Failed For get SSID Name")
            ""
        }
    }

    /**
     * On API 23 and above it scans the network interfaces for one named wlan0, matching
     * case-insensitively. Each hardware-address byte becomes two uppercase hex digits, so bytes
     * 0x0A and -1 give "0A:FF" once the trailing colon is removed. If no wlan0 exists the default
     * string is kept, but if wlan0 has no hardware address an empty string is returned. Older
     * versions read WifiInfo.macAddress and keep the default when it is null.
     */
    fun getMacAddress2(): String {
        var macAddress = "02:00:00:00:00:00"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val all: List<NetworkInterface> =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                for (nif in all) {
                    if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                    val macBytes = nif.hardwareAddress ?: return ""
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        res1.append(String.format("%02X:", b))
                    }
                    if (res1.length > 0) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    macAddress = res1.toString()
                }
            } catch (ex: java.lang.Exception) {
                if (!TextUtils.isEmpty(ex.message)) {
                    Timber.tag("GetMacAddress").d(ex.message)
                } else {
                    Timber.tag("GetMacAddress").d("Error get mac address")
                }
            }
        } else {
            val wifiManager =
                ContextProvider.get().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wInfo = wifiManager.connectionInfo
            macAddress = wInfo.macAddress ?: return macAddress
        }
        return macAddress
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order. IPv6 addresses
     * are skipped, and the fixed fallback is returned when none is found or enumeration throws
     * SocketException.
     */
    fun getIpv4Address(): String {
        try {
            val interfaces = Collections.list(
                NetworkInterface.getNetworkInterfaces()
            )
            for (networkInterface in interfaces) {
                val inetAddresses = Collections.list(
                    networkInterface.inetAddresses
                )
                for (inetAddress in inetAddresses) {
                    if (!inetAddress.isLoopbackAddress() && inetAddress is Inet4Address) {
                        return inetAddress.getHostAddress()
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return "192.168.0.1"
    }

    /**
     * An empty result from getMacAddress2, which happens when wlan0 has no hardware address, is
     * replaced by the default string.
     */
    fun getMacAddressOrDefault(): String {
        return if (NetworkUtils.getMacAddress2().length > 0) NetworkUtils.getMacAddress2()
        else "02:00:00:00:00:00"
    }

    /**
     * The context is only checked for null. The WifiManager always comes from ContextProvider's
     * application context.
     */
    @SuppressLint("WifiManagerPotentialLeak")
    fun getWifiIpAddress(
        context: Context?
    ): String {
        if (context != null) {
            val wifiManager =
                ContextProvider.get().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            var ipAddress = wifiInfo.ipAddress
            // WifiInfo.ipAddress stores the first octet in its lowest byte. Reversing it on
            // little-endian hosts lets BigInteger.toByteArray emit the octets in address order.
            if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
                ipAddress = Integer.reverseBytes(ipAddress)
            }
            val ipByteArray = BigInteger.valueOf(ipAddress.toLong()).toByteArray()
            var ipAddressString: String
            // InetAddress.getByAddress accepts only 4 or 16 bytes. Any other length throws
            // UnknownHostException and falls back to interface scanning. For example, when not
            // connected, ipAddress is 0 and toByteArray yields a single byte, so this fallback is
            // used.
            ipAddressString = try {
                InetAddress.getByAddress(ipByteArray).hostAddress
            } catch (ex: UnknownHostException) {
                Timber.tag("WIFIIP").e("Unable to get host address.")
                getIpv4Address()
            }
            return ipAddressString
        } else {
            return getIpv4Address()
        }
    }
}
