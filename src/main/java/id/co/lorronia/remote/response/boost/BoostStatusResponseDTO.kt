/*
 * Wraps a boost-status reply's data object; transform builds a BoostStatus by passing data to
 * Data.getStatus.
 */
package id.co.lorronia.remote.response.boost

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.boost.BoostStatus
import com.google.gson.annotations.SerializedName

data class BoostStatusResponseDTO(
    @SerializedName("data")
    val data: Data? = null
) : BaseResponse() {
    companion object {
        fun transform(response: BoostStatusResponseDTO): BoostStatus {
            // A missing data object reaches getStatus as null and becomes OFF.
            return BoostStatus(Data.getStatus(response.data))
        }
    }
}
