/*
 * Same shape as RequestPromotionAction: optional device and promotion ids, named for Gson in
 * snake_case.
 */
package id.co.obtedex.model.request.promotions

import com.google.gson.annotations.SerializedName

data class RequestPromotionReach(
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("promotion_id")
    val promotionId: Int? = null
)
