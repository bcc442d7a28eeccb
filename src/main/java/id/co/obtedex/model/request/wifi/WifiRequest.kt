/*
 * Holds paging and keyword search parameters, plus location filters that default to the city mode.
 */
package id.co.obtedex.model.request.wifi

data class WifiRequest(
    val limit: Int = 10,
    val page: Int = 1,
    var keyword: String = ""
) {
    /**
     * These are body properties, so equals, copy and toString ignore them.
     */
    var latitude = ""
    var longitude = ""
    var locationType = TypeCity
    var cityId = ""

    companion object {
        const val TypeCity = "city"
        const val TypeNearMe = "nearme"
    }
}
