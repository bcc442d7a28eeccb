/*
 * Holds a validity flag and message, defaulting to false and empty.
 */
package id.co.obtedex.model.response.wifilocator

data class WifiLocatorData(
    val isValid: Boolean = false,
    val message: String = ""
)
