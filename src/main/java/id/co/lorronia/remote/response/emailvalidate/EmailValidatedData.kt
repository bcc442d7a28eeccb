package id.co.lorronia.remote.response.emailvalidate

import oh.c_2

/**
 * Holds the single flag found under the response's data object.
 */
data class EmailValidatedData(
    @c_2("is_email_registered")
    val isEmailRegistered: Boolean = false
)
