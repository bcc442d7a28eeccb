package id.co.obtedex.model.error

import oh.c_2

/**
 * Read from ApiError.data; both fields stay null when their keys are absent.
 */
data class PhoneNotVerified(
        @c_2("msisdn")
        var msisdn: String? = null,
        @c_2("api_token")
        var apiToken: String? = null
)
