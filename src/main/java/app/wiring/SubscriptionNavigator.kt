/*
 * When called, opens SubscriptionActivity through the given CctvRouteActivity's
 * startActivityWithFade.
 */
package app.wiring

import id.co.cyvaren.presentation.cctvroute.CctvRouteActivity
import id.co.cyvaren.presentation.subscription.SubscriptionActivity

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument callback is expected.
 */
class SubscriptionNavigator(private val activity: CctvRouteActivity) : () -> Unit {
	override fun invoke() {
		activity.startActivityWithFade(SubscriptionActivity::class.java)
	}
}
