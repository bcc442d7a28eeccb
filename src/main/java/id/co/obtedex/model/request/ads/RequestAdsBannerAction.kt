/*
 * Pairs a device id with a promotion id, which Gson names device_id and promotion_id.
 */
package id.co.obtedex.model.request.ads

import com.google.gson.annotations.SerializedName

data class RequestAdsBannerAction(
    @field:SerializedName("device_id")
    var deviceId: String? = null,

    @field:SerializedName("promotion_id")
    val promotionId: Int? = null
)
