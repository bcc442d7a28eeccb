/*
 * Turns results from a rewards data source into screen states for a reward detail page. Calling
 * attachOwner subscribes to four result streams: reward detail, point balance, add-favorite and
 * purchase. Each Success or Failure becomes either one of this class's ViewState values, pushed
 * through state with setValue, or a base ViewState such as a toast or HideLoading sent through
 * postState. Nothing reaches the screen until attachOwner has run, and setValue means these
 * updates must happen on the main thread.
 */
package id.co.cyvaren.presentation.loyaltydetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import extensions.observeLiveData
import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.obtedex.model.response.rewards.PurchaseRewardDomainModel
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardDetailDomainModel
import rewards.datasource.RewardsDataSource
import rx.state.Resource

class LoyaltyDetailViewModelV2(
    val loyaltyRepository: UserSession,
    val rewardRepository: RewardsDataSource
) :
    BaseViewModel() {

    /**
     * Loading and Done are declared but never set within this class. Idle is set after each reward
     * detail result to clear it.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Idle : ViewState()
        object Done : ViewState()
        data class OnGetRewardDetailSuccess(val data: RewardDetailDomainModel) : ViewState()
        data class OnSuccessPurchase(val response: PurchaseRewardDomainModel) : ViewState()
        /**
         * name carries the failure's errorName, which may be null, alongside the message and code.
         */
        data class OnFailedPurchaseAndRedeem(val message: String, val code: Int, val name: String?) : ViewState()
        data class OnSuccessSetFavorite(val response: RewardAddFavoriteDomainModel) : ViewState()
        data class OnGetPointsSuccess(val data : PointBalanceDomainModel) : ViewState()
        data class OnGetPointsFailed(val message : String, val code : Int) : ViewState()

    }

    /**
     * MutableLiveData of [ViewState]
     */
    var state = MutableLiveData<ViewState>();

    /**
     * Each branch handles only Success and Failure. Any other Resource value falls through the
     * when with no effect.
     */
    override fun attachOwner(owner: LifecycleOwner) {
        observeLiveData(owner, rewardRepository.rewardDetail) {
            when (it) {
                is Resource.Success -> {
                    state.setValue(ViewState.OnGetRewardDetailSuccess(it.data))
                    // Idle is set right after success. An observer active at that moment receives
                    // both values in order, while one that starts observing later sees only Idle.
                    state.setValue(ViewState.Idle)
                }

                is Resource.Failure -> {
                    postState(BaseViewModel.ViewState.ShowToast(message = it.message))
                    state.setValue(ViewState.Idle)
                }
            }
        }
        // Point balance failures both show a toast and emit OnGetPointsFailed, so the screen can
        // also react to the code.
        observeLiveData(owner, rewardRepository.pointBalance) {
            when (it) {
                is Resource.Success -> {
                    state.setValue(ViewState.OnGetPointsSuccess(it.data))
                }

                is Resource.Failure -> {
                    postState(BaseViewModel.ViewState.ShowToast(message = it.message))
                    state.setValue(ViewState.OnGetPointsFailed(it.message,it.code))
                }
            }
        }
        observeLiveData(owner, rewardRepository.addFavorite) {
            when (it) {
                is Resource.Success -> {
                    state.setValue(ViewState.OnSuccessSetFavorite(it.data))
                    // Favorite and purchase results hide the loading indicator after updating
                    // state, in both branches.
                    postState(BaseViewModel.ViewState.HideLoading)
                }

                is Resource.Failure -> {
                    postState(BaseViewModel.ViewState.ShowToast(message = it.message))
                    postState(BaseViewModel.ViewState.HideLoading)
                }

            }
        }
        observeLiveData(owner, rewardRepository.purchaseReward) {
            when (it) {
                is Resource.Success -> {
                    state.setValue(ViewState.OnSuccessPurchase(response = it.data))
                    postState(BaseViewModel.ViewState.HideLoading)
                }

                is Resource.Failure -> {
                    // Purchase failures show no toast here. The message reaches the screen through
                    // the state instead.
                    state.setValue(
                        ViewState.OnFailedPurchaseAndRedeem(
                            message = it.message,
                            code = it.code,
                            name = it.errorName
                        )
                    )
                    postState(BaseViewModel.ViewState.HideLoading)
                }
            }
        }
    }
}
