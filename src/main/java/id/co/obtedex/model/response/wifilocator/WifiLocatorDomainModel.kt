/*
 * Wraps one WifiLocatorData as the payload of a wifi locator response.
 */
package id.co.obtedex.model.response.wifilocator

data class WifiLocatorDomainModel(
    val data: WifiLocatorData
)
