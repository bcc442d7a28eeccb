/*
 * Reads user-facing error strings from resources, using AppContextProvider under the alias
 * ApiKeys.
 */
package app.common

import id.co.cyvaren.R
import app.common.AppContextProvider as ApiKeys

object ErrorMessages {
    /**
     * These values are read once, the first time the object is used, so appContext must already be
     * set by then and a later change of language does not update them.
     */
    @JvmField val NO_INTERNET_MESSAGE = ApiKeys.getString(R.string.message_error_no_internet)
    val MESSAGE_ERROR_UNABLE_TO_CONNECT =
        ApiKeys.getString(R.string.message_error_unable_to_connect)
    val MESSAGE_ERROR_FIELD_REQUIRED = ApiKeys.getString(R.string.message_error_field_required)
    val MESSAGE_ERROR_INVALID_PHONE_NUMBER =
        ApiKeys.getString(R.string.message_error_invalid_phone_number)
    val MESSAGE_ERROR_VALID_EMAIL = ApiKeys.getString(R.string.message_error_valid_email)
}
