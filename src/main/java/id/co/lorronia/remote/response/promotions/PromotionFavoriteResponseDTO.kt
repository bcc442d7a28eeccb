/*
 * Turns a favorite toggle reply into a PromotionFavDomainModel that holds a single flag.
 */
package id.co.lorronia.remote.response.promotions

import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.response.promotions.PromotionFavDomainModel
import com.google.gson.annotations.SerializedName

class PromotionFavoriteResponseDTO : BaseResponse() {

    @SerializedName("data")
    private var isFavorite: IsFavorite? = null

    companion object {
        fun transform(response: PromotionFavoriteResponseDTO): PromotionFavDomainModel {
            // A missing data object gives false, the same as an explicit false from the server.
            return PromotionFavDomainModel(response.isFavorite?.isFavorite ?: false)
        }
    }
}
