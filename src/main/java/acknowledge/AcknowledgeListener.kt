/*
 * Handles the Play Billing answer to a purchase acknowledgement and marks the user as subscribed
 * through the billing client's shared subscription flow.
 */
package acknowledge

import billing.SubscriptionBillingClient
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class AcknowledgeListener(
    private val purchase: Purchase,
    private val client: SubscriptionBillingClient
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // A non-OK response or a purchase that is not yet PURCHASED leaves the flow unchanged, and
        // only the two together set it true.
        if (billingResult.responseCode == BillingResponseCode.OK &&
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        ) {
            client._isSubscribedFlow.value = true
        }
    }
}
