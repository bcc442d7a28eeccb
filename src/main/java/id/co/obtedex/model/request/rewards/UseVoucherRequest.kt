/*
 * JSON body for using a voucher, mapping the merchant, code, reward and branch identifiers to
 * snake_case keys through Gson.
 */
package id.co.obtedex.model.request.rewards

import com.google.gson.annotations.SerializedName

data class UseVoucherRequest(
    @SerializedName("merchant_id")
    val merchantId: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("reward_id")
    val rewardId: String?,
    @SerializedName("branch_id")
    val branchId: String?
)
