package id.co.lorronia.remote.response.login

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.login.Localization
import id.co.obtedex.model.response.login.LoginDomainModel
import com.google.gson.annotations.SerializedName

/**
 * Answer of the email, Facebook and Google logins: the signed-in user with its api_token, the
 * reward messages to show after login and, when the login was refused, the localized reason.
 */
class LoginResponseDTO : BaseResponse() {
    @SerializedName("data")
    private var user: User? = null

    @SerializedName("reward_message")
    private var rewardMessage: ArrayList<Localization>? = null

    @SerializedName("error_localized")
    private var errorLocalized: Localization? = null

    companion object {
        /**
         * A missing user becomes an empty User. checkEarningPoint runs on the model with this
         * response, as for registration.
         */
        fun transform(response: LoginResponseDTO): LoginDomainModel =
            LoginDomainModel(
                response.user ?: User(),
                response.rewardMessage,
                response.errorLocalized
            ).also {
                checkEarningPoint(it, response)
            }
    }
}
