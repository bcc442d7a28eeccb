/*
 * Gson maps the response's "data" object to a nullable User; transform wraps that user in a
 * RegisterDomainModel, then passes the new model and the DTO to checkEarningPoint before returning
 * the model.
 */
package id.co.lorronia.remote.response.register

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.register.RegisterDomainModel
import com.google.gson.annotations.SerializedName

data class RegisterResponseDTO(
    @SerializedName("data")
    val user: User?
) : BaseResponse() {

    companion object {

        fun transform(response: RegisterResponseDTO): RegisterDomainModel =
            RegisterDomainModel(response.user).also {
                checkEarningPoint(it, response)
            }
    }
}
