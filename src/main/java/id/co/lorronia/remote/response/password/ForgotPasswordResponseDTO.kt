/*
 * Gson fills message from the JSON key "message", and transform copies that value, null included,
 * into a ForgotPasswordDomainModel; message is the only field it reads.
 */
package id.co.lorronia.remote.response.password

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.password.ForgotPasswordDomainModel
import com.google.gson.annotations.SerializedName

class ForgotPasswordResponseDTO : BaseResponse() {
    @SerializedName("message")
    var message: String? = null

    companion object {
        fun transform(response: ForgotPasswordResponseDTO): ForgotPasswordDomainModel =
            ForgotPasswordDomainModel(response.message)
    }
}
