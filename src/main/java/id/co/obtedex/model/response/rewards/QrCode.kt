package id.co.obtedex.model.response.rewards

import oh.c_2

/**
 * Every property defaults to an empty string, so a QrCode can be built without arguments.
 */
data class QrCode(
    @c_2("context")
    val context: String = "",
    @c_2("code")
    val code: String = "",
    @c_2("reward_id")
    val rewardId: String = "",
    @c_2("merchant_id")
    val merchantId: String = "",
    @c_2("branch_id")
    val branchId: String = ""
)
