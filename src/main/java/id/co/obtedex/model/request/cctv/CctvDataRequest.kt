package id.co.obtedex.model.request.cctv

import id.co.obtedex.model.response.cctv.CctvData
import com.google.gson.annotations.SerializedName

/**
 * One camera of a route in the route body.
 */
data class CctvDataRequest(
    @SerializedName("id")
    val id: Long
) {
    companion object {
        /**
         * Keeps the order in which the cameras were picked.
         */
        fun transform(cctvs: List<CctvData>): List<CctvDataRequest> = cctvs.map { CctvDataRequest(it.id) }
    }
}
