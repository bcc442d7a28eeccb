/*
 * Gson holder for the avatar URL; a missing key leaves url null.
 */
package id.co.lorronia.remote.response.profile

import com.google.gson.annotations.SerializedName

data class Avatar(
    @SerializedName("avatar_url")
    val url: String? = null
)
