/*
 * Suspends while collecting the activity's product flow, rendering each emission through
 * ProductCollector.
 */
package subscriptionui

import id.co.cyvaren.presentation.subscription.SubscriptionActivity

suspend fun showProduct(activity: SubscriptionActivity) =
        activity.billingViewModel.productDetails.collect(ProductCollector(activity))
