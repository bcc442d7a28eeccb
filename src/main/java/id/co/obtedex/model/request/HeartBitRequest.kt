/*
 * Collects device, location and user details for a periodic request and flattens them into a
 * string map through convert. The Google Analytics id is copied from gaId at construction and can
 * be replaced through the setter before conversion.
 */
package id.co.obtedex.model.request

class HeartBitRequest
    (
    private val userId: String? = null,
    private val macAddress: String? = null,
    private val latitude: Double? = 0.0,
    private val longitude: Double? = 0.0,
    private val deviceId: String? = null,
    private val email: String? = null,
    private val serviceInstanceNumber: String? = null,
    private val gaId: String? = null
) {
    // date, timezone and timezoneType are public and settable, but convert does not put them into
    // the map.
    var date: String? = null
    var timezone: String? = null
    var timezoneType: String? = null
    private var googleAnalyticId: String? =
        null

    // Seeds googleAnalyticId from the constructor value, so the getter returns gaId until the
    // setter runs.
    init {
        googleAnalyticId = gaId
    }

    fun getGoogleAnalyticId(): String? {
        return googleAnalyticId
    }

    // Only non-null values may be set, although the initial value may be null
    fun setGoogleAnalyticId(googleAnalyticId: String) {
        this.googleAnalyticId = googleAnalyticId
    }

    companion object {

        /**
         * Builds a new map on each call. Nullable strings stay null, and the coordinates become
         * text, so a null latitude gives "null" and the default gives "0.0".
         */
        fun convert(heartBitRequest: HeartBitRequest): HashMap<String, String?> {
            val hashMap = HashMap<String, String?>()
            hashMap["userId"] = heartBitRequest.userId
            hashMap["macAddress"] = heartBitRequest.macAddress
            hashMap["deviceId"] = heartBitRequest.deviceId
            hashMap["latitude"] = heartBitRequest.latitude.toString()
            hashMap["longitude"] = heartBitRequest.longitude.toString()
            // Fixed at "1" for every request, whatever the input.
            hashMap["deviceType"] = "1"
            hashMap["email"] = heartBitRequest.email
            hashMap["serviceInstanceNumber"] = heartBitRequest.serviceInstanceNumber
            // Read through the getter so that a value set after construction overrides gaId.
            hashMap["ga_id"] = heartBitRequest.getGoogleAnalyticId()
            return hashMap
        }
    }
}
