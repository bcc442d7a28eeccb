package id.co.obtedex.model.request.promotions

import oh.c_2

/**
 * promotionId is non-null here and defaults to 0, not null.
 */
data class RequestPromotionsFavorites(
    @c_2("promotion_id")
    val promotionId: Int = 0
)
