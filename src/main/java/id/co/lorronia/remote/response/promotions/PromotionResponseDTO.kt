/*
 * Maps a promotion list reply two ways. transformToBanner builds a BannerDomainModel from
 * BannerData items, and transformToPromotion builds a PromotionDomainModel from PromotionData
 * items. Both treat a null list as empty.
 */
package id.co.lorronia.remote.response.promotions

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.banner.BannerData
import id.co.obtedex.model.response.banner.BannerDomainModel
import id.co.obtedex.model.response.promotions.PromotionDomainModel
import com.google.gson.annotations.SerializedName

class PromotionResponseDTO : BaseResponse() {

    @SerializedName("data")
    private var promotions: List<Promotion>? = null

    companion object {
        fun transformToBanner(response: PromotionResponseDTO): BannerDomainModel {
            val data = mutableListOf<BannerData>()
            response.promotions?.forEach {
                val item = Promotion.transform(it)
                data.add(item)
            }
            val result = BannerDomainModel(data)
            // Only this banner path calls BaseResponse.checkEarningPoint; transformToPromotion
            // returns without it.
            BaseResponse.checkEarningPoint(result, response)
            return result
        }

        fun transformToPromotion(response: PromotionResponseDTO): PromotionDomainModel {
            val data = Promotion.transform(response.promotions)
            return PromotionDomainModel(data)
        }
    }
}
