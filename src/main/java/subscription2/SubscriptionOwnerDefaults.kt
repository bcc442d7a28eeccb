/*
 * Shared implementations that SubscriptionOwner types can call for their members.
 */
package subscription2

import app.di.Subscription

object SubscriptionOwnerDefaults {

    @JvmStatic
    fun addSubscription(owner: SubscriptionOwner, subscription: Subscription) {
        // Subscription.EMPTY is never stored, so clearing never closes it.
        if (subscription != Subscription.EMPTY) {
            owner.subscriptions.add(subscription)
        }
    }

    @JvmStatic
    fun clearSubscriptions(owner: SubscriptionOwner) {
        // Each subscription is closed before the list is emptied, leaving the owner ready for new
        // additions.
        owner.subscriptions.forEach { it.close() }
        owner.subscriptions.clear()
    }

    @JvmStatic
    fun onDestroy(owner: SubscriptionOwner) {
        owner.dispose()
    }
}
