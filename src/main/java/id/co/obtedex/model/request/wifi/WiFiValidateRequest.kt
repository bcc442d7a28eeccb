/*
 * Carries an ssid and bssid, and can flatten them into a two-entry string map.
 */
package id.co.obtedex.model.request.wifi

data class WiFiValidateRequest(val ssid : String, val bssid : String) {
    companion object {
        /**
         * Outside the class, callers must import this companion member before using it.
         */
        fun WiFiValidateRequest.toMap(): HashMap<String, String> {
            val map = HashMap<String, String>()
            map["ssid"] = ssid
            map["bssid"] = bssid
            return map
        }
    }
}
