/*
 * Gson fills message from the JSON key "message", and transform copies that value, null included,
 * into a ChangePasswordDomainModel; message is the only field it reads.
 */
package id.co.lorronia.remote.response.password

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.password.ChangePasswordDomainModel
import com.google.gson.annotations.SerializedName

class ChangePasswordResponseDTO : BaseResponse() {
    @SerializedName("message")
    var message: String? = null

    companion object {
        fun transform(response: ChangePasswordResponseDTO): ChangePasswordDomainModel = ChangePasswordDomainModel(
            response.message
        )
    }
}
