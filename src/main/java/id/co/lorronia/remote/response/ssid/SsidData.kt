/*
 * One network entry, filled from the JSON password, name and id fields.
 */
package id.co.lorronia.remote.response.ssid

import com.google.gson.annotations.SerializedName

data class SsidData(
    @SerializedName("password")
    val password: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int,
)
