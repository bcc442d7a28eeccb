/*
 * Token payload read from data. apiToken is null unless api_token is present.
 */
package id.co.lorronia.remote.response.token

import com.google.gson.annotations.SerializedName

data class AnonymousToken(
    @SerializedName("api_token")
    var apiToken: String? = null,
)
