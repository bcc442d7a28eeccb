/*
 * Has the same shape as the change-password model: one message string that may be null.
 */
package id.co.obtedex.model.response.password

data class ForgotPasswordDomainModel(
    val message: String?,
)
