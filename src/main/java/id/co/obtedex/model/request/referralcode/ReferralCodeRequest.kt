/*
 * Holds a referral code and its source for Gson, with source defaulting to an empty string.
 */
package id.co.obtedex.model.request.referralcode

import com.google.gson.annotations.SerializedName

data class ReferralCodeRequest(
    @SerializedName("code") val code: String? = null,
    @SerializedName("source") val source: String = ""
)
