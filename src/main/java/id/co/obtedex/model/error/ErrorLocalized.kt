/*
 * Error texts under the keys "id" and "en", either of which may be absent.
 */
package id.co.obtedex.model.error

import com.google.gson.annotations.SerializedName

data class ErrorLocalized(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("en")
        val en: String? = null

)
