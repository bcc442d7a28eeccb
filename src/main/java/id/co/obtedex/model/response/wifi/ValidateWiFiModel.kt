/*
 * Carries a single yes-or-no result from a wifi validation response.
 */
package id.co.obtedex.model.response.wifi

data class ValidateWiFiModel(
    val isValid: Boolean
)
