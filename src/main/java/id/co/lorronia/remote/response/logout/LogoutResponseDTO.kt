package id.co.lorronia.remote.response.logout

import id.co.lorronia.remote.response.token.AnonymousToken
import id.co.obtedex.model.response.token.AnonymousData
import id.co.obtedex.model.response.token.AnonymousDomainModel
import com.google.gson.annotations.SerializedName

/**
 * Answer of POST users/logout: the anonymous token the app uses once the user is signed out.
 */
class LogoutResponseDTO {
    @SerializedName("data")
    private var anonymousToken: AnonymousToken? = null

    companion object {
        /**
         * A missing token object gives AnonymousData with a null token.
         */
        fun transform(response: LogoutResponseDTO): AnonymousDomainModel {
            return AnonymousDomainModel(AnonymousData(response.anonymousToken?.apiToken))
        }
    }
}
