/*
 * Immutable flag holder; isWifiCyvaren is false when built with no arguments.
 */
package id.co.obtedex.model.response.ssid

data class SSIDDomainData(val isWifiCyvaren: Boolean = false)
