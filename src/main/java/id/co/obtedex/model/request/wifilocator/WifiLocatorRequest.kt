/*
 * Pairs a latitude and longitude with a player id in one immutable value.
 */
package id.co.obtedex.model.request.wifilocator

data class WifiLocatorRequest(
    val latitude: Double,
    val longitude: Double,
    val playerId: String
)
