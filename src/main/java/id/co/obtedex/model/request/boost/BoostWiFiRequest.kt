/*
 * Carries a Wi-Fi network's ssid and bssid as a request.
 */
package id.co.obtedex.model.request.boost

import java.util.HashMap

data class BoostWiFiRequest (
        val ssid: String,
        val bssid: String) {
    companion object {
        /**
         * Each call builds a new map keyed ssid and bssid; callers need the companion's members in
         * scope to use it.
         */
        fun BoostWiFiRequest.toMap(): HashMap<String, String> {
            val map = HashMap<String, String>()
            map["ssid"] = ssid
            map["bssid"] = bssid
            return map
        }
    }
}
