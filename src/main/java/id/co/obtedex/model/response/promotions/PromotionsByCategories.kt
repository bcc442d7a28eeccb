/*
 * Groups promotions under one category label and id, with seeMore defaulting to false and a
 * nullable promotionCount.
 */
package id.co.obtedex.model.response.promotions

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class PromotionsByCategories(
    val categories: String,
    val id: Int,
    val seeMore: Boolean = false,
    val data: List<PromotionData> = ArrayList(),
    val promotionCount: Int?
)
