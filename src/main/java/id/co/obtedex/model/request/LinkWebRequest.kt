/*
 * Request body with a scanned or entered code and the caller's coordinates.
 */
package id.co.obtedex.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the text property under the key "code".
 */
data class LinkWebRequest(
    @SerializedName("code")
    val text: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?

)
