/*
 * Holds one wifi region entry; type defaults to empty when omitted.
 */
package id.co.obtedex.model.response.wifi

data class WifiCityData(
    val id: Int,
    val name: String,
    val type: String = "",
)
