package id.co.lorronia.remote.response.otp

import id.co.obtedex.model.response.otp.OtpData
import com.google.gson.annotations.SerializedName

/**
 * Answer of POST otp/request: the request id to verify against, the code length and when the
 * code expires and may be sent again.
 */
class OtpResponseDTO {
    @SerializedName("data")
    private var otp: Otp? = null

    companion object {
        fun transform(response: OtpResponseDTO): OtpData = Otp.transform(response.otp)
    }
}
