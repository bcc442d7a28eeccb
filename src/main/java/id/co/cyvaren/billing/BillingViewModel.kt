/*
 * Holds one billing client connection for the life of the view model. It starts the connection on
 * creation and ends it in onCleared. Its connection listener gets write access to the connected
 * flag. Purchase and product data are read from the repository's flows.
 */
package id.co.cyvaren.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.UserSession
import billing.BillingConnectionListener
import billing.SubscriptionBillingClient
import billing.SubscriptionRepository
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.Flow as StateSource

class BillingViewModel(application: Application, val repository: UserSession) : AndroidViewModel(application) {
    var billingManager = SubscriptionBillingClient(application)
    var purchaseFlow: SubscriptionRepository = SubscriptionRepository(billingManager)
    /**
     * Exposed as read-only, but the init block casts it back to MutableLiveData so the listener
     * can update it, so it must stay a MutableLiveData.
     */
    val connected: LiveData<Boolean> = MutableLiveData(false)
    val purchases: StateSource<List<Purchase>> = purchaseFlow.purchases
    /**
     * This is the same flow object as purchases.
     */
    val purchaseUpdates: StateSource<List<Purchase>> = purchaseFlow.purchases
    val productDetails: StateSource<com.android.billingclient.api.ProductDetails> = purchaseFlow.productDetails

    val userRepository: UserSession get() = repository

    /**
     * Suspends until the product details flow emits and returns that first value, or null if the
     * flow completes without emitting.
     */
    suspend fun queryProductDetails(): com.android.billingclient.api.ProductDetails? =
        purchaseFlow.productDetails.firstOrNull()

    init {
        billingManager.billingClient.startConnection(
            BillingConnectionListener(billingManager, connected as MutableLiveData<Boolean>)
        )

    }

    public override fun onCleared() {
        SubscriptionBillingClient.log("Terminating connection")
        billingManager.billingClient.endConnection()
    }

}
