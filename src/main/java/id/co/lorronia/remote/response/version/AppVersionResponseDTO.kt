/*
 * Maps the Gson-parsed app version payload to AppVersionDomainModel. Nullable strings become empty
 * through orEmpty(), and nullable ints go through orZero(). The version field is passed through as
 * is, because it is already a non-null Int.
 */
package id.co.lorronia.remote.response.version

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.version.AppVersionDomainModel
import extensions.orZero
import com.google.gson.annotations.SerializedName

class AppVersionResponseDTO(

    @field:SerializedName("data")
    val data: AppVersionResult

) : BaseResponse() {
    companion object {
        /**
         * Every field is read from response.data, so this call needs the "data" object to be
         * present in the parsed response.
         */
        fun transform(response: AppVersionResponseDTO): AppVersionDomainModel {
            return AppVersionDomainModel(
                version = response.data.version,
                id = response.data.id.orZero(),
                versionCode = response.data.versionCode.orEmpty(),
                versionName = response.data.versionName.orEmpty(),
                type = response.data.type.orEmpty(),
                forceUpdate = response.data.forceUpdate.orZero(),
                createdAt = response.data.createdAt.orEmpty(),
                updatedAt = response.data.updatedAt.orEmpty()
            )
        }
    }
}
