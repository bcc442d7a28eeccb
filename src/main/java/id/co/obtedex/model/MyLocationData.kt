/*
 * Immutable latitude and longitude pair, with equality by value from the data class.
 */
package id.co.obtedex.model

data class MyLocationData(
    val latitude: Double,
    val longitude: Double
)
