/*
 * Exposes the billing client's flows and reshapes its product-details map into a flow of the
 * single subscription product. The map first passes through SubscriptionFilterFlow, which drops
 * any map lacking the subscription ID, then through SubscriptionMapFlow, which pulls out that
 * entry. Each collect on productDetails subscribes anew to the client's StateFlow.
 */
package billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * this class maps the SubscriptionBillingClient to SubscriptionRepository
 */
class SubscriptionRepository(subscriptionBillingClient : SubscriptionBillingClient) {

    val productDetails: Flow<ProductDetails>

    val purchases: Flow<List<Purchase>> = subscriptionBillingClient.purchases
    val isSubscribed: Flow<Boolean> = subscriptionBillingClient.isSubscribed

    init {
        // The nesting order matters: the map step uses !!, which holds only because the inner
        // filter has already dropped maps without the key.
        productDetails = SubscriptionMapFlow(
            SubscriptionFilterFlow(subscriptionBillingClient.productDetails)
        )
    }


    private class SubscriptionFilterFlow(private val upstream: Flow<Map<String, ProductDetails>>): Flow<Map<String, ProductDetails>> {
        override suspend fun collect(collector: FlowCollector<Map<String, ProductDetails>>) {
            upstream.collect(SubscriptionFilterCollector(collector))
        }

        class SubscriptionFilterCollector(private val downstream: FlowCollector<Map<String, ProductDetails>>) :
            FlowCollector<Map<String, ProductDetails>> {
            override suspend fun emit(value: Map<String, ProductDetails>) {
                // The initial empty map and any result without this ID are skipped, so collectors
                // wait instead of receiving nothing usable.
                if (value.containsKey("up_cyvaren_premium_sub")) {
                    downstream.emit(value)
                }
            }
        }
    }

    private class SubscriptionMapFlow(private val upstream: Flow<Map<String, ProductDetails>>): Flow<ProductDetails> {
        override suspend fun collect(collector: FlowCollector<ProductDetails>) {
            upstream.collect(SubscriptionMapCollector(collector))
        }

        class SubscriptionMapCollector(private val downstream: FlowCollector<ProductDetails>) :
            FlowCollector<Map<String, ProductDetails>> {
            override suspend fun emit(value: Map<String, ProductDetails>) {
                // This is non-null because every value reaching here passed the containsKey check,
                // and associateBy stores non-null elements.
                downstream.emit(value["up_cyvaren_premium_sub"]!!)
            }
        }
    }

}
