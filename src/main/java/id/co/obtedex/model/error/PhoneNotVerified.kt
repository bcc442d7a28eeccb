/*
 * Nested "data" of an ApiError, holding msisdn and apiToken, each null when absent.
 */
package id.co.obtedex.model.error

import com.google.gson.annotations.SerializedName

data class PhoneNotVerified(
        @SerializedName("msisdn")
        var msisdn: String? = null,
        @SerializedName("api_token")
        var apiToken: String? = null
)
