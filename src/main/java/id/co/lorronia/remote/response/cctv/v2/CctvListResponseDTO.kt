/*
 * Gson fills this CCTV list response, and transform turns it into a CctvItemDomain. Each entry is
 * mapped through CctvWithAds, keeping only entries whose content type passes contentIsValid, in
 * the order the server sent them.
 */
package id.co.lorronia.remote.response.cctv.v2

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.cctv.v2.CctvItemDomain
import id.co.obtedex.model.response.cctv.v2.FeedItemCctv
import com.google.gson.annotations.SerializedName

class CctvListResponseDTO : BaseResponse() {

    @SerializedName("data")
    private var cctvData: List<CctvWithAds>? = null

    companion object {
        fun transform(response: CctvListResponseDTO): CctvItemDomain {
            val list = arrayListOf<FeedItemCctv>()
            // A missing data array gives an empty domain list instead of failing.
            response.cctvData?.forEach {
                if (CctvWithAds.contentIsValid(it.contentType))
                    list.add(CctvWithAds.transform(it))
            }
            return CctvItemDomain(list)
        }
    }
}
