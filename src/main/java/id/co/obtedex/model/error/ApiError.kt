/*
 * Error payload that Gson parses from an API error body, with an optional localized message pair
 * and a nested data block. code falls back to 0 when the JSON lacks it.
 */
package id.co.obtedex.model.error

import com.google.gson.annotations.SerializedName

data class ApiError(
        @SerializedName("name")
        var name: String? = null,

        @SerializedName("message")
        var message: String? = null,

        @SerializedName("status")
        var status: String? = null,

        @SerializedName("code")
        var code: Int = 0,

        @SerializedName("data")
        var data: PhoneNotVerified? = null,

        @SerializedName("error_localized")
        var errorLocalized: ErrorLocalized? = null
) {
    /**
     * Builds a one-line debug text. The localized parts print as null when errorLocalized is
     * missing.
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
