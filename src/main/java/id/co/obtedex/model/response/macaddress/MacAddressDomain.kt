/*
 * Holds one MAC address as a string in an immutable value object.
 */
package id.co.obtedex.model.response.macaddress

data class MacAddressDomain(
    val macAddress: String = "",
)
