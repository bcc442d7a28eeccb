/*
 * Turns an error response body into a display string or an ApiError. getErrorMessage prefers the
 * localized text for the current app language, then the plain message. Both helpers read the body
 * with string(), which consumes it, so use only one per body.
 */
package id.co.obtedex.model.error

import app.common.AppContextProvider
import com.google.gson.Gson
import okhttp3.ResponseBody
import timber.log.Timber
import util.LocaleHelper

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
        @SerializedName("error")
        private var error: ApiError? = null
) {
    override fun toString(): String {
        return "ErrorMessageResponse{" +
                "error=" + error +
                '}'.toString()
    }

    companion object {
        fun getErrorMessage(errorBody: ResponseBody): String {
            try {
                val body = errorBody.string()
                Timber.d("getErrorMessage(): " + body)
                // The body is parsed as an ApiError at top level, not as this wrapper.
                val errorResponse = Gson().fromJson(body, ApiError::class.java)
                return if (errorResponse.errorLocalized != null) {
                    // Get current language by utility AppContextProvider.getContext()
                    val language = LocaleHelper.getCurrentLanguage(AppContextProvider.getContext())
                    // Any language string containing "en" picks English; a null or other language
                    // falls to the "id" text.
                    if (language?.contains("en") == true) {
                        errorResponse.errorLocalized?.en ?: "En"
                    } else {
                        errorResponse.errorLocalized?.id ?: "Id"
                    }
                } else {
                    errorResponse.message ?: "Message Default : Api Error Default"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only after an exception, such as malformed JSON, so the caller gets ""
            // instead of a throw.
            return ""
        }

        fun getApiError(errorBody: ResponseBody?): ApiError? {
            try {
                val body = errorBody?.string()
                Timber.d("getErrorMessage(): " + body)
                return Gson().fromJson(body, ApiError::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
