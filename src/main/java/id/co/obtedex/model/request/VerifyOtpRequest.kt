/*
 * Body for verifying an OTP, pairing a request id with the code.
 */
package id.co.obtedex.model.request

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, but Gson still serializes them because it reads fields reflectively.
 */
data class VerifyOtpRequest(
    @SerializedName("request_id")
    private var requestId: String? = null,
    @SerializedName("code")
    private var code: String? = null
)
