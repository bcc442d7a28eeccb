/*
 * Holds one message string that may be null, as an immutable value.
 */
package id.co.obtedex.model.response.password

data class ChangePasswordDomainModel(
    val message: String?,
)
