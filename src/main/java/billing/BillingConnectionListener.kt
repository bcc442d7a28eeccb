/*
 * Reacts to the Play Billing connection result. On success it queries existing subscription
 * purchases and the details of the IDs in SubscriptionBillingClient.subscriptionSkus, sending the
 * results to PurchaseUpdateListener and to the SubscriptionBillingClient. It then posts true to
 * the shared connectionState. On disconnect it starts a new connection with a fresh listener over
 * the same client and state, so the same setup runs again after each reconnect.
 */
package billing

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

class BillingConnectionListener(
    val repository: SubscriptionBillingClient,
    val connectionState: MutableLiveData<Boolean>
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // 0 is BillingResponseCode.OK; any other code only logs the debug message and leaves
        // connectionState unchanged.
        if (billingResult.responseCode == 0) {
            SubscriptionBillingClient.log("Billing response OK")

            // Readiness is only logged here; the queries below run either way.
            if (!repository.billingClient.isReady) {
                SubscriptionBillingClient.log("queryPurchases: BillingClient is not ready")
            }

            // Handle purchases
            val purchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            repository.billingClient.queryPurchasesAsync(purchasesParams, PurchaseUpdateListener(repository))

            // Handle products
            val productDetailsParams = QueryProductDetailsParams.newBuilder()
            val productList = ArrayList<QueryProductDetailsParams.Product>()
            for (productId in SubscriptionBillingClient.subscriptionSkus) {
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
                // This runs inside the loop, so pass n sends a query holding the first n IDs; with
                // the single ID listed in subscriptionSkus, exactly one query goes out.
                productDetailsParams.setProductList(productList)
                repository.billingClient.queryProductDetailsAsync(productDetailsParams.build(), repository)
            }

            // The billing client is ready.
            connectionState.postValue(true)

        } else {
            SubscriptionBillingClient.log(billingResult.debugMessage)
        }
    }

    override fun onBillingServiceDisconnected() {
        // A new listener instance is passed, so its onBillingSetupFinished repeats the purchase
        // and product queries once the reconnect succeeds.
        repository.billingClient.startConnection(
            BillingConnectionListener(
                repository,
                connectionState
            )
        )
    }

}
