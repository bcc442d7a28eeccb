package id.co.obtedex.model.request

import oh.c_2

/**
 * Property mssidn uses the key "msisdn"; context has no default and must always be passed.
 */
data class OtpRequest(
    @c_2("msisdn")
    val mssidn: String?,
    @c_2("type")
    val type: String? = null,
    @c_2("context")
    val context: String?
)
