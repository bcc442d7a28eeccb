package id.co.obtedex.model.request.cctv

/**
 * Query for the camera lists and the detail, sent as query parameters, never as a body.
 * Screens give the position as latitude/longitude or lat/lng, the search radius as radius or
 * distance and the page size as limit or pageSize; each pair sets the same field.
 * strLatitude and strLongitude are the stored location that the v2 list sends.
 */
class RequestCctv(
    id: String? = null,
    latitude: Double? = null,
    longitude: Double? = null,
    distance: Int? = null,
    limit: Int? = null,
    page: Int = 1,
    keyword: String = "",
    lat: Double? = null,
    lng: Double? = null,
    radius: Int? = null,
    pageSize: Int? = null
) {
    val cctvId: String? = id
    var latitude: Double = latitude ?: lat ?: 0.0
    var longitude: Double = longitude ?: lng ?: 0.0
    val radius: Int = radius ?: distance ?: 0
    val limit: Int = limit ?: pageSize ?: DEFAULT_LIMIT
    val page: Int = page
    val keyword: String = keyword
    var strLatitude: String = ""
    var strLongitude: String = ""

    companion object {
        const val DEFAULT_LIMIT = 10

        /**
         * The keyword as sent in the name or search parameter: surrounding blanks removed, so a
         * blank keyword becomes "" and matches every camera.
         */
        fun keywordValid(keyword: String): String = keyword.trim()
    }
}
