/*
 * Wraps a list of wifi hotspot locations as one response value.
 */
package id.co.obtedex.model.response.wifi

data class WifiLocationDomainModel(
    val data: List<WifiLocationData>,
)
