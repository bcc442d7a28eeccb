/*
 * Contract for lifecycle-aware objects that hold Subscription handles and release them through
 * dispose.
 */
package subscription2

import app.di.Subscription
import ui.factory.LifecycleAware

interface SubscriptionOwner : LifecycleAware {
    val subscriptions: MutableList<Subscription>

    fun addSubscription(subscription: Subscription)

    fun dispose()
}
