package id.co.lorronia.remote.response.cctv

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.cctv.CctvRouteData

import oh.c_2

class CctvRouteResponseDTO(
    @c_2("data")
    val data: CctvRoute
) : BaseResponse() {
    companion object {
        fun transform(response: CctvRouteResponseDTO): CctvRouteData {
            // Single-route mapping. The result carries nothing from access_status.
            return CctvRoute.transform(response.data)
        }
    }
}
