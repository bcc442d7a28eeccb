/*
 * Unwraps a single route from "data" and maps it to CctvRouteData through the CctvRoute.transform
 * overload that leaves access_status unread.
 */
package id.co.lorronia.remote.response.cctv

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.cctv.CctvRouteData

import com.google.gson.annotations.SerializedName

class CctvRouteResponseDTO(
    @SerializedName("data")
    val data: CctvRoute
) : BaseResponse() {
    companion object {
        fun transform(response: CctvRouteResponseDTO): CctvRouteData {
            return CctvRoute.transform(response.data)
        }
    }
}
