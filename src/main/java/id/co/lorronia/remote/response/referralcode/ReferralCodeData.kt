/*
 * Nested referral payload whose name and code may both be null.
 */
package id.co.lorronia.remote.response.referralcode

import com.google.gson.annotations.SerializedName

 data class ReferralCodeData(@SerializedName("name") val name: String? = null, @SerializedName("referral_code") val referralCode: String? = null)
