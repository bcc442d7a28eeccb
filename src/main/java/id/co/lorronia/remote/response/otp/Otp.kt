package id.co.lorronia.remote.response.otp

import id.co.obtedex.model.response.otp.OtpData
import com.google.gson.annotations.SerializedName

/**
 * The data object of the OTP request and verify answers. The times are epoch values as sent.
 */
data class Otp(
    @SerializedName("request_id")
    val requestId: String? = null,
    @SerializedName("code_length")
    val codeLength: Int? = null,
    @SerializedName("code_expired_at")
    val codeExpiredAt: Long? = null,
    @SerializedName("can_resend_at")
    val canResendAt: Long? = null,
    @SerializedName("api_token")
    val apiToken: String? = null
) {
    companion object {
        /**
         * A missing object or value gives OtpData's default for that field.
         */
        fun transform(otp: Otp?): OtpData {
            return OtpData(
                otp?.requestId,
                otp?.codeLength ?: 0,
                otp?.codeExpiredAt ?: 0L,
                otp?.canResendAt ?: 0L,
                otp?.apiToken
            )
        }
    }
}
