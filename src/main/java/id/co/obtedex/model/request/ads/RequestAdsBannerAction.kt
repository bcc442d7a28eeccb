package id.co.obtedex.model.request.ads

import oh.c_2

/**
 * deviceId is var, so it can be set after construction.
 */
data class RequestAdsBannerAction(
    @field:c_2("device_id")
    var deviceId: String? = null,

    @field:c_2("promotion_id")
    val promotionId: Int? = null
)
