/*
 * Holds the loyalty screen's state in uiState and starts point balance fetches through
 * RewardRepository. loadPoints checks the session user: if there is one, it sets Loading and
 * starts a fetch tied to the shared disposables; if not, it sets AnonymousUser. attachOwner
 * observes the repository's pointBalance for the given owner's lifecycle and turns each Success or
 * Failure into a result state followed by LoadingDone.
 */
package id.co.cyvaren.presentation.loyalty

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import extensions.observe
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import data.repository.rewards.RewardRepository
import rx.state.Resource

class LoyaltyViewModel (
     val userRepository: UserSession,
     val pointRepository: RewardRepository
) : BaseViewModel() {

    val uiState = MutableLiveData<UiState>(UiState.Idle)

    override fun attachOwner(owner: LifecycleOwner) {
        // Resource states other than Success and Failure are ignored, so they never end the
        // shimmer. A Failure also posts a toast with its message.
        owner.observe(pointRepository.pointBalance) { resources ->
            if (resources is Resource.Success) {
                val model = resources.data
                setState(UiState.OnGetPointsSuccess(model))
                // Both states are set one after the other; an observer that is not active at that
                // moment receives only LoadingDone, the latest value.
                setState(UiState.LoadingDone)
            }
            if (resources is Resource.Failure) {
                val message = resources.message
                val code = resources.code
                postState(ViewState.ShowToast(message = message))
                setState(UiState.OnGetPointsFailed(message, code))
                setState(UiState.LoadingDone)
            }
        }
    }

    fun loadPoints() {
        if (getUser() != null) {
            setState(UiState.Loading)
            pointRepository.fetchPointBalance(disposables)
        } else {
            setState(UiState.AnonymousUser)
        }
    }

    fun getUser(): User? = userRepository.getUser()

    /**
     * This writes through value, so it must be called on the main thread.
     */
    fun setState(state: UiState) {
        uiState.value = state
    }

    sealed class UiState {
        data class OnGetPointsFailed(val message: String, val code: Int) : UiState()
        data class OnGetPointsSuccess(val data: PointBalanceDomainModel) : UiState()
        object Loading : UiState()
        object AnonymousUser : UiState()
        object LoadingDone : UiState()
        object LoginClicked : UiState()
        object Idle : UiState()
    }

}
