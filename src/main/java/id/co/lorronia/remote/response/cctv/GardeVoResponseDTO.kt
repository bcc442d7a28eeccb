/*
 * Parses one camera under "data" and returns it as CctvData, after passing both the mapped data
 * and the raw response to checkEarningPoint.
 */
package id.co.lorronia.remote.response.cctv

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.cctv.CctvData

import com.google.gson.annotations.SerializedName

data class GardeVoResponseDTO(
    @SerializedName("data")
    val cctvData: Cctv
) : BaseResponse() {
    companion object {
        fun transform(response: GardeVoResponseDTO): CctvData {
            val cctvData = Cctv.transform(response.cctvData)
            // Runs after mapping so it receives the finished CctvData. Its result is not used, and
            // the same object is returned.
            checkEarningPoint(cctvData, response)
            return cctvData
        }
    }
}
