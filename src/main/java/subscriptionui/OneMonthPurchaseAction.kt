/*
 * Click handler that, when invoked, passes the stored product details to the activity's plan
 * selection under the one-month plan key.
 */
package subscriptionui

import id.co.cyvaren.presentation.subscription.SubscriptionActivity
import com.android.billingclient.api.d_2

class OneMonthPurchaseAction(
    private val activity: SubscriptionActivity,
    private val productDetails: d_2
): () -> Unit {
    override fun invoke() {
        activity.updatePlanSelection("onemonthpremium",productDetails,false)
    }
}
