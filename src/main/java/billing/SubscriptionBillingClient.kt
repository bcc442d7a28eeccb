/*
 * Wraps a Play BillingClient that has this object as its purchase listener, and publishes billing
 * results as read-only StateFlows. BillingConnectionListener passes the same object as the
 * product-details callback. Product details arrive in onProductDetailsResponse and replace a map
 * keyed by product ID. Purchase updates arrive in onPurchasesUpdated, which replaces the purchase
 * list and sends an acknowledgement through AcknowledgeListener for each unacknowledged purchase.
 * Each public StateFlow is a read-only view of the underscore-prefixed MutableStateFlow next to
 * it.
 */
package billing

import acknowledge.AcknowledgeListener
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Class to define Google BillingClient client
 */
class SubscriptionBillingClient(context: Context) : PurchasesUpdatedListener, ProductDetailsResponseListener {

    /**
     * setListener(this) routes purchase updates from the client to onPurchasesUpdated.
     */
    val billingClient
    = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Starts as an empty map, so collectors see an empty value until the first successful product
     * query.
     */
    val _productDetailsFlow = MutableStateFlow(emptyMap<String, ProductDetails>())
    val productDetails: StateFlow<Map<String, ProductDetails>>  = _productDetailsFlow.asStateFlow()

    /**
     * Starts empty and changes only when an OK update carries at least one purchase.
     */
    val _purchasesFlow = MutableStateFlow(emptyList<Purchase>())
    val purchases: StateFlow<List<Purchase>> = _purchasesFlow.asStateFlow()

    val _isSubscribedFlow = MutableStateFlow(false)
    val isSubscribed: StateFlow<Boolean> = _isSubscribedFlow.asStateFlow()

    companion object {

        // These IDs are queried by BillingConnectionListener after each successful setup;
        // SubscriptionRepository filters on the same ID.
        val subscriptionSkus = listOf("up_cyvaren_premium_sub")

        // Prefixes the message with a fixed tag and logs it at debug level through Timber.
        fun log(message: String) {
            timber.log.Timber.d("BillingClient : $message")
        }
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetails: MutableList<ProductDetails>) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            // On OK, an empty result still overwrites the flow with an empty map, clearing any
            // earlier details.
            0 -> {
                var data = emptyMap<String, ProductDetails>()
                if (productDetails.isEmpty()) {
                    log("onProductDetailsResponse: Found null or empty ProductDetails. " +
                            "Check to see if the Products you requested are correctly published " +
                            "in the Google Play Console.")

                } else {
                    // Keys each detail by productId; if two share an ID, the later one wins, e.g.
                    // [A, A2] with the same ID yields one entry holding A2.
                    data = productDetails.associateBy {
                        it.productId
                    }
                    log("onProductDetailsResponse: $responseCode ${productDetails.size}")
                }

                _productDetailsFlow.value = data

                log("onProductDetailsResponse: $responseCode data $data")
            }
            else -> {
                // Non-OK codes keep the previously published map.
                log("onProductDetailsResponse: $responseCode $debugMessage")
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, mutableList: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            BillingResponseCode.OK -> {
                // A null or empty list leaves the previous purchase list in place rather than
                // clearing it.
                if (!mutableList.isNullOrEmpty()) {
                    _purchasesFlow.value = mutableList
                    // Acknowledge every purchase that is not acknowledged yet
                    for (purchase in mutableList) {
                        // Only purchases not yet acknowledged get a request, each carrying that
                        // purchase's token and its own AcknowledgeListener.
                        if (purchase != null && !purchase.isAcknowledged) {
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                            billingClient.acknowledgePurchase(
                                acknowledgePurchaseParams,
                                AcknowledgeListener(purchase, this)
                            )
                        }
                    }
                }
            }
            // Codes other than OK and USER_CANCELED take no action beyond the log below.
            BillingResponseCode.USER_CANCELED -> {
                log("User has cancelled")
            }
        }

        log("code ${billingResult.responseCode} == ${mutableList.isNullOrEmpty()}")
    }

}
