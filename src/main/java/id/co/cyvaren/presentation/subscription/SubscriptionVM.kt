/*
 * Holds the subscription screen's observable state and exposes its two constructor dependencies
 * under a second pair of names.
 */
package id.co.cyvaren.presentation.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import app.cctv.data.CctvLocalDataSource
import id.co.obtedex.model.response.premium.UserIsPremiumDomainModel

class SubscriptionVM(
    val preferences: UserSession,
    private val premiumRepository: CctvLocalDataSource,
) : BaseViewModel() {

    /**
     * The state is premium data, idle, or a purchase result flag.
     */
    sealed class SubscriptionState {

        data class PremiumState(val data: UserIsPremiumDomainModel) : SubscriptionState()

        object IdleState : SubscriptionState()
        data class PurchaseSuccessState(val success: Boolean) : SubscriptionState()
    }

    val mutableState = MutableLiveData<SubscriptionState>()
    /**
     * Both names point to one MutableLiveData object, so a value posted through either is seen by
     * observers of both.
     */
    val state: MutableLiveData<SubscriptionState> = mutableState

    /**
     * These getters return the constructor references on every call; they do not create new
     * instances.
     */
    val userRepository: UserSession get() = preferences
    val purchaseRepository: CctvLocalDataSource get() = premiumRepository
}
