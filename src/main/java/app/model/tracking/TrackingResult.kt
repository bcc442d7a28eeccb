package app.model.tracking

import com.google.gson.annotations.SerializedName

/**
 * Answer of POST oauth/token: the bearer token for the promotion server and its lifetime in
 * seconds.
 */
data class TrackingResult(
    @SerializedName("access_token")
    val token: String? = null,
    @SerializedName("token_type")
    val type: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null
)
