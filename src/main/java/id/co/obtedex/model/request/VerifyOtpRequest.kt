package id.co.obtedex.model.request

import oh.c_2

/**
 * Both fields are private, so their values can only be given through the constructor.
 */
data class VerifyOtpRequest(
    @c_2("request_id")
    private var requestId: String? = null,
    @c_2("code")
    private var code: String? = null
)
