package id.co.obtedex.model.request.promotions

import oh.c_2

/**
 * Same shape as RequestPromotionAction; both fields are nullable and default to null.
 */
data class RequestPromotionReach(
    @c_2("device_id")
    val deviceId: String? = null,
    @c_2("promotion_id")
    val promotionId: Int? = null
)
