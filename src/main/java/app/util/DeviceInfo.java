/*
 * Static helpers, most of which read one device fact from the Context's resources or a system
 * service and return it as text; getLastLocation returns a Location, and formatName only reformats
 * the string it is given. No state is kept, so every call queries the system again. A missing
 * service, no connectivity, a permission denial or a geocoder error maps to "Unknown", "" or null
 * rather than an exception.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.List;
import java.util.Locale;

import logging.Logger2;

/**
 * Device facts sent with ad requests and macros.
 */
public final class DeviceInfo {

    public static String getAppBundleName(Context context) {
        return context.getPackageName();
    }

    /**
     * "tablet" for large or bigger screens, "phone" otherwise.
     */
    public static String getDeviceType(Context context) {
        // The mask keeps only the size bits. SMALL and NORMAL give "phone", LARGE and XLARGE give
        // "tablet", and UNDEFINED (0) gives "phone".
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
    }

    /**
     * "Wifi", "2G", "3G", "4G", "5G", or "Unknown" when offline or the mobile generation is not
     * known.
     */
    public static String getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both lead to "Unknown".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "Unknown";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "Wifi";
        }
        // Any other transport, such as ethernet or Bluetooth, reports "Unknown".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "Unknown";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is grouped with LTE as "4G".
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // NETWORK_TYPE_UNKNOWN and any subtype not listed give "Unknown".
            default:
                return "Unknown";
        }
    }

    public static String getScreenWidth(Context context) {
        // Returns the pixel count as a decimal string, such as "1080"; getScreenHeight works the
        // same way.
        return Integer.toString(context.getResources().getDisplayMetrics().widthPixels);
    }

    public static String getScreenHeight(Context context) {
        return Integer.toString(context.getResources().getDisplayMetrics().heightPixels);
    }

    public static String getScreenDensityY(Context context) {
        // Float.toString keeps the decimal point, so 440 dpi gives "440.0".
        return Float.toString(context.getResources().getDisplayMetrics().ydpi);
    }

    /**
     * Android density bucket name, e.g. "xhdpi" for 320 dpi.
     */
    public static String getScreenDensityCategory(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // Each bound is inclusive: 213 dpi gives "hdpi", 400 gives "xxhdpi", and anything above
        // 480 gives "xxxhdpi".
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    /**
     * First letter upper-cased, e.g. "samsung" gives "Samsung". Null or empty gives "".
     */
    public static String formatName(String name) {
        if (name == null || name.length() == 0) {
            return "";
        }
        // Only the first character changes. "a" gives "A" because substring(1) is then empty.
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /**
     * The newest last known fix of the enabled providers, or null without a location permission
     * or fix.
     */
    public static Location getLastLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers, so a cached fix from a disabled
            // provider is ignored. When two fixes have the same time, the one from the earlier
            // provider is kept.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // A denial on any provider also discards the fixes already collected from earlier
            // providers.
            return null;
        }
        return best;
    }

    /**
     * The address lines of the location joined with ", ", or "" when the geocoder finds none.
     */
    public static String getAddress(Context context, Location location) {
        try {
            // maxResults 1 asks for a single address, and the call runs synchronously. A null
            // location throws NullPointerException here, which the catch turns into "".
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            StringBuilder sb = new StringBuilder();
            // getMaxAddressLineIndex is -1 for an address with no lines, so the loop is skipped
            // and "" is returned.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                // The separator goes only between lines, so lines "A" and "B" give "A, B".
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(address.getAddressLine(i));
            }
            return sb.toString();
        } catch (Exception e) {
            Logger2.error("could not get address", e);
            return "";
        }
    }
}
