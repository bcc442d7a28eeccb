/*
 * Gson-mapped holder of mac_address, which is null when the JSON omits it.
 */
package id.co.lorronia.remote.response.macaddress

import com.google.gson.annotations.SerializedName

data class MacAddress(
    @SerializedName("mac_address")
    val macAddress: String? = null
)
