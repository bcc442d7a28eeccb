/*
 * Maps five JSON keys, such as reward_id, to String properties through Gson's SerializedName, and
 * each property has an empty-string default.
 */
package id.co.obtedex.model.response.rewards

import com.google.gson.annotations.SerializedName

data class QrCode(
    @SerializedName("context")
    val context: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("reward_id")
    val rewardId: String = "",
    @SerializedName("merchant_id")
    val merchantId: String = "",
    @SerializedName("branch_id")
    val branchId: String = ""
)
