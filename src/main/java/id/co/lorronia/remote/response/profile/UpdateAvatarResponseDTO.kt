/*
 * Wraps a Gson-parsed avatar update reply and turns it into an AvatarDomainModel through the
 * companion transform.
 */
package id.co.lorronia.remote.response.profile

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.profile.AvatarDomainModel
import com.google.gson.annotations.SerializedName

class UpdateAvatarResponseDTO : BaseResponse() {

    @SerializedName("data")
    private var data: Avatar? = null

    companion object {
        fun transform(response: UpdateAvatarResponseDTO): AvatarDomainModel {
            // A missing data object or a null URL both give an empty string, never null.
            return AvatarDomainModel(response.data?.url ?: "")
        }
    }
}
