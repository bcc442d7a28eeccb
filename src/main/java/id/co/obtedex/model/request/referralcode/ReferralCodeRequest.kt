package id.co.obtedex.model.request.referralcode

import oh.c_2

/**
 * Only code may be null; source defaults to an empty string.
 */
data class ReferralCodeRequest(
    @c_2("code") val code: String? = null,
    @c_2("source") val source: String = ""
)
