/*
 * Maps a profile update reply, whose data key holds a User, into a ProfileDomainModel through the
 * companion transform.
 */
package id.co.lorronia.remote.response.profile

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.profile.ProfileDomainModel
import com.google.gson.annotations.SerializedName

data class UpdateProfileResponseDTO(
    @SerializedName("data")
    val user: User
) : BaseResponse() {

    companion object {
        fun transform(response: UpdateProfileResponseDTO): ProfileDomainModel {
            val result = ProfileDomainModel(response.user)
            // The built model and the raw response both go to BaseResponse.checkEarningPoint
            // before the model is returned, so that call sees the finished result.
            BaseResponse.checkEarningPoint(result, response)
            return result
        }
    }
}
