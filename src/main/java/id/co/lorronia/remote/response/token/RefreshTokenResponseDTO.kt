/*
 * Converts the refresh token response into RefreshTokenDomainModel. The public transform passes
 * the nullable data object to the private overload, which extracts the token.
 */
package id.co.lorronia.remote.response.token

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.token.RefreshTokenData
import id.co.obtedex.model.response.token.RefreshTokenDomainModel
import com.google.gson.annotations.SerializedName

class RefreshTokenResponseDTO(
    @SerializedName("data")
    var data: RefreshTokenDataDTO? = null,
) : BaseResponse() {
    companion object {
        fun transform(refreshTokenResponseDTO: RefreshTokenResponseDTO): RefreshTokenDomainModel {
            return RefreshTokenDomainModel(
                transform(refreshTokenResponseDTO.data)
            )
        }

        private fun transform(refreshTokenDataDTO: RefreshTokenDataDTO?): RefreshTokenData {
            // A null data object or a null apiToken both become an empty string, so
            // RefreshTokenData never receives null.
            return RefreshTokenData(refreshTokenDataDTO?.apiToken ?: "")
        }
    }
}
