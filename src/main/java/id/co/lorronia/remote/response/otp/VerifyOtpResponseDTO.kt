package id.co.lorronia.remote.response.otp

import id.co.obtedex.model.response.otp.OtpData
import com.google.gson.annotations.SerializedName

/**
 * Answer of POST otp/verify; a verified code carries the api_token of the account.
 */
class VerifyOtpResponseDTO {
    @SerializedName("data")
    private var otp: Otp? = null

    companion object {
        fun transform(response: VerifyOtpResponseDTO): OtpData = Otp.transform(response.otp)
    }
}
