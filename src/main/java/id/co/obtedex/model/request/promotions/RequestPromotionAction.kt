/*
 * Request body linking a device to a promotion, with both optional ids written by Gson under
 * snake_case keys.
 */
package id.co.obtedex.model.request.promotions

import com.google.gson.annotations.SerializedName

data class RequestPromotionAction(
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("promotion_id")
    val promotionId: Int? = null
)
