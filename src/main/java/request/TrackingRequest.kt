package request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST oauth/token on the promotion server (OAuth client credentials).
 */
data class TrackingRequest(
    @SerializedName("grant_type")
    val grantType: String,
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("client_secret")
    val clientSecret: String
)
