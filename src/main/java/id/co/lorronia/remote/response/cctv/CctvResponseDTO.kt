/*
 * Parses a list of cameras under "data", alongside the BaseResponse fields, and turns it into a
 * CctvDomainModel.
 */
package id.co.lorronia.remote.response.cctv

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.cctv.CctvDomainModel

import com.google.gson.annotations.SerializedName

class CctvResponseDTO : BaseResponse() {
    @SerializedName("data")
    private var cctvData: List<Cctv>? = null

    companion object {
        fun transform(response: CctvResponseDTO): CctvDomainModel {
            val cctvData = ArrayList<CctvData>()
            // A null data list skips the loop, so the model gets an empty list. Each element is
            // mapped through Cctv.transform in order.
            response.cctvData?.forEachIndexed { index, dto ->
                cctvData.add(Cctv.transform(dto))
            }
            return CctvDomainModel(cctvData)
        }
    }
}
