/*
 * Maps a single-promotion server response, parsed by Gson from its "data" field, into one of two
 * banner domain models. Both transforms build the same BannerData from the promotion and wrap it.
 * Each then passes the new model, with the response, to checkEarningPoint before returning it.
 */
package id.co.lorronia.remote.response.promotions

import com.google.gson.annotations.SerializedName
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.banner.BannerData
import id.co.obtedex.model.response.banner.DetailBannerDomainModel
import id.co.obtedex.model.response.banner.InterstitialDomainModel

class PromotionSingleResponseDTO: BaseResponse() {

    /**
     * Null when the payload has no "data" field, and is still handed as is to Promotion.transform.
     */
    @SerializedName("data")
    private var promotions: Promotion? = null

    companion object {
        fun transform(response: PromotionSingleResponseDTO): InterstitialDomainModel {
            val data: BannerData = Promotion.transform(response.promotions)
            return InterstitialDomainModel(data).also {
                checkEarningPoint(
                    it,
                    response
                )
            }
        }

        fun transformToDetailBanner(response: PromotionSingleResponseDTO): DetailBannerDomainModel {
            val data = Promotion.transform(response.promotions)
            return DetailBannerDomainModel(data).also {
                checkEarningPoint(it, response)
            }
        }
    }
}
