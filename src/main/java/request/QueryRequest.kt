package request

/**
 * A call to the promotion (ads) server. id is the promotion or game the call is about, types the
 * placement type and options the beacon id; clientInfo says who asks and from which device.
 * latitude and longitude are filled in from the stored location before a list is fetched.
 */
class QueryRequest(
    val id: Int? = null,
    val clientInfo: ClientInfo? = null,
    types: String? = null,
    options: String? = null
) {
    /** The id, as the path of the promotion and game calls reads it. */
    val limit: Int? get() = id
    val type: String? = types
    val beaconId: String? = options
    var latitude: String? = null
    var longitude: String? = null

    companion object {
        /**
         * Query parameters of the request. Values that are not set are left out; type, latitude
         * and longitude fall back to those of clientInfo.
         */
        fun toMap(request: QueryRequest): HashMap<String, String> {
            val params = HashMap<String, String>()
            val clientInfo = request.clientInfo
            (request.type ?: clientInfo?.type)?.let { params["type"] = it }
            request.beaconId?.let { params["beacon_id"] = it }
            clientInfo?.userIdentity?.id?.let { params["user_id"] = it }
            clientInfo?.deviceInfo?.id?.let { params["device_id"] = it }
            (request.latitude ?: clientInfo?.latitude)?.let { params["latitude"] = it }
            (request.longitude ?: clientInfo?.longitude)?.let { params["longitude"] = it }
            return params
        }
    }
}
