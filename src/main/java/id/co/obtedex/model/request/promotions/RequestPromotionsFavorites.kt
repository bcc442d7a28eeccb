/*
 * Favorite-promotion request that Gson sends as promotion_id, defaulting to 0.
 */
package id.co.obtedex.model.request.promotions

import com.google.gson.annotations.SerializedName

data class RequestPromotionsFavorites(
    @SerializedName("promotion_id")
    val promotionId: Int = 0
)
