/*
 * Carries one flag saying whether an email is registered, defaulting to false.
 */
package id.co.obtedex.model.response.emailvalidate

data class EmailValidated (
    val isEmailRegistered : Boolean = false
)
