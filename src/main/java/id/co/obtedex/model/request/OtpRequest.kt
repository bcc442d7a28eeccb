/*
 * OTP request body carrying a phone number, an optional type and a context.
 */
package id.co.obtedex.model.request

import com.google.gson.annotations.SerializedName

/**
 * The mssidn property is written under the key "msisdn", and a null type is omitted by default
 * Gson settings.
 */
data class OtpRequest(
    @SerializedName("msisdn")
    val mssidn: String?,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("context")
    val context: String?
)
