package id.co.cyvaren.presentation.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import datasource.CctvLocalDataSource
import id.co.obtedex.model.response.premium.UserIsPremiumDomainModel

class SubscriptionVM(
    val preferences: UserSession,
    private val premiumRepository: CctvLocalDataSource,
) : BaseViewModel() {

    sealed class SubscriptionState {

        data class IsPremium(val data: UserIsPremiumDomainModel) : SubscriptionState()

        object IdleState : SubscriptionState()
        data class PurchaseSuccess(val success: Boolean) : SubscriptionState()
    }

    private val mutableState = MutableLiveData<SubscriptionState>()
    val state: LiveData<SubscriptionState> = mutableState
}
