/*
 * Wraps the anonymous token response into AnonymousDomainModel. The public transform hands the
 * nullable token to the private overload, which unwraps it.
 */
package id.co.lorronia.remote.response.token

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.token.AnonymousData
import id.co.obtedex.model.response.token.AnonymousDomainModel
import com.google.gson.annotations.SerializedName

class AnonymousResponseDTO : BaseResponse() {
    /**
     * This stays null when the JSON has no data field.
     */
    @SerializedName("data")
    private var anonymousToken: AnonymousToken? = null

    companion object {
        fun transform(anonymousResponseDTO: AnonymousResponseDTO): AnonymousDomainModel {
            return AnonymousDomainModel(
                transform(anonymousResponseDTO.anonymousToken)
            )
        }

        private fun transform(anonymousToken: AnonymousToken?): AnonymousData {
            // A missing token or api_token gives AnonymousData a null value rather than an empty
            // string.
            return AnonymousData(anonymousToken?.apiToken)
        }
    }
}
