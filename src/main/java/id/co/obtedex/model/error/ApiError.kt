package id.co.obtedex.model.error

import oh.c_2

/**
 * Every field has a default, so a body missing any key still yields an instance, with code falling
 * back to 0.
 */
data class ApiError(
        @c_2("name")
        var name: String? = null,

        @c_2("message")
        var message: String? = null,

        @c_2("status")
        var status: String? = null,

        @c_2("code")
        var code: Int = 0,

        @c_2("data")
        var data: PhoneNotVerified? = null,

        @c_2("error_localized")
        var errorLocalized: ErrorLocalized? = null
) {
    /**
     * Both localized texts print as null when errorLocalized is absent.
     */
    override fun toString(): String {
        return "ApiError{" +
                ", name='" + name + '\''.toString() +
                ", message='" + message + '\''.toString() +
                ", status=" + status +
                ", code='" + code + '\''.toString() +
                ", id='" + errorLocalized?.id + '\''.toString() +
                ", en='" + errorLocalized?.en + '\''.toString() +
                '}'.toString()
    }
}
