/*
 * Pairs the region list with an optional how-to-use URL; the companion function builds an instance
 * with no URL and an empty region list.
 */
package id.co.obtedex.model.response.wifi

data class WifiCityDomainModel(
    val urlHowToUse: String? = null,
    val data: List<WifiCityData>,
) {
    companion object {
        fun isEmptyData() = WifiCityDomainModel(
            urlHowToUse = null,
            data = emptyList()
        )
    }
}
