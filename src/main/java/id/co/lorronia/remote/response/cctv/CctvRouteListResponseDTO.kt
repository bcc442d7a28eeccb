/*
 * Wraps a route list under "data" and offers two builders for CctvRouteListDomainModel, each
 * choosing which CctvRoute.transform overload decides access.
 */
package id.co.lorronia.remote.response.cctv

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.cctv.CctvRouteListDomainModel

import com.google.gson.annotations.SerializedName

class CctvRouteListResponseDTO : BaseResponse() {
    @SerializedName("data")
    private var data: List<CctvRoute>? = null

    companion object {
        fun transform(response: CctvRouteListResponseDTO): CctvRouteListDomainModel {
            return CctvRouteListDomainModel(CctvRoute.transform(response.data))
        }

        /**
         * Use this form when access should follow the caller's paid status and each route's
         * position, rather than each route's access_status.
         */
        fun transform(response: CctvRouteListResponseDTO, isPaidUser: Boolean): CctvRouteListDomainModel {
            return CctvRouteListDomainModel(CctvRoute.transform(response.data, isPaidUser))
        }
    }
}
