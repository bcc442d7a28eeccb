/*
 * Maps a promotion detail reply into a PromotionDetailDomainModel, reusing
 * Promotion.transformPromotion for the promotion fields.
 */
package id.co.lorronia.remote.response.promotions

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.promotions.PromotionDetailDomainModel
import com.google.gson.annotations.SerializedName

data class PromotionDetailDTO(
    @SerializedName("data")
    val data: Promotion
) : BaseResponse() {

    companion object {
        fun transform(response: PromotionDetailDTO): PromotionDetailDomainModel {
            val result = PromotionDetailDomainModel(Promotion.transformPromotion(response.data))
            // The finished model and the raw response go to BaseResponse.checkEarningPoint before
            // return, as in the profile update mapping.
            BaseResponse.checkEarningPoint(result, response)
            return result
        }
    }
}
