package id.co.obtedex.model.request.promotions

import oh.c_2

/**
 * Both fields default to null, so either may be left unset.
 */
data class RequestPromotionAction(
    @c_2("device_id")
    val deviceId: String? = null,
    @c_2("promotion_id")
    val promotionId: Int? = null
)
