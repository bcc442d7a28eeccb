/*
 * Describes one wifi hotspot with address, coordinates and status; isOnline defaults to true.
 */
package id.co.obtedex.model.response.wifi

data class WifiLocationData(
    val id: Int,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val isOnline: Boolean = true,
    val textStatus: String,
)
