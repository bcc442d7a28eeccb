/*
 * Holds the name and referral code returned by checking a code.
 */
package id.co.obtedex.model.response.referralcode

data class CheckCodeDomainModel(
        val name: String? = null,
        val referralCode: String? = null
)
