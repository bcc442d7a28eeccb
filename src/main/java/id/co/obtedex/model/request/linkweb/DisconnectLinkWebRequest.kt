/*
 * Carries the nullable id, serialized under "id", for a web-link disconnect request.
 */
package id.co.obtedex.model.request.linkweb

import com.google.gson.annotations.SerializedName

data class DisconnectLinkWebRequest(
    @SerializedName("id")
    val id: Int?
)
