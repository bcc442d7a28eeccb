/*
 * Refresh token payload. apiToken stays null if api_token is absent.
 */
package id.co.lorronia.remote.response.token

import com.google.gson.annotations.SerializedName

data class RefreshTokenDataDTO(

    @SerializedName("api_token")
    var apiToken: String? = null,

    )
