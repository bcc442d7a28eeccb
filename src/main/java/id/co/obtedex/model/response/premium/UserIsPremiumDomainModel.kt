/*
 * Describes a user's premium status, with an optional tag and store subscription details held as
 * plain strings.
 */
package id.co.obtedex.model.response.premium

data class UserIsPremiumDomainModel(
    val isPremium: Boolean,
    val tag: String? = null,
    val subscription: Subscription? = null
) {

    companion object {
        /**
         * One shared non-premium instance, with no tag or subscription, is returned by every
         * getDefault call.
         */
        private val default = UserIsPremiumDomainModel(false)
        fun getDefault() = default
    }

    data class Subscription(
        var id: String? = null,
        var store: String? = null,
        var productId: String? = null,
        var transactionId: String? = null,
        var status: String? = null,
        var expiresDate: String? = null
    )
}
