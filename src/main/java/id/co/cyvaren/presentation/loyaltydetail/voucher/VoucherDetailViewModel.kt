/*
 * Turns reward-history-detail results from the repository into voucher detail screen states.
 * getRewardDetail and addFavorite only start repository work tied to the base class's
 * compositeDisposable. Results come back through the repository's rewardHistoryDetail stream,
 * which attachOwner must already be observing, and are mapped onto uiState.
 */
package id.co.cyvaren.presentation.loyaltydetail.voucher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import rx.state.Resource as ApiResult
import app.util6.ArrayUtils
import data.repository.rewards.RewardRepository
import id.co.obtedex.model.response.rewards.RewardHistoryDetailDomainModel

class VoucherDetailViewModel(
    private val rewardUseCase: UserSession, private val contextProvider: RewardRepository
) : BaseViewModel() {

    /**
     * Each result is set back to back with Dismissed through setValue, so an observer attached
     * later sees only Dismissed, the last value LiveData keeps.
     */
    var uiState = MutableLiveData<ViewState>()

    // Publishes each reward detail result, followed by Dismissed
    override fun attachOwner(owner: LifecycleOwner) {
        ArrayUtils.observe(owner, contextProvider.rewardHistoryDetail) { it ->
            when (it) {
                is ApiResult.Success -> uiState.setValue(
                    ViewState.DetailLoaded(
                        it.data
                    )
                ).also {
                    uiState.setValue(ViewState.Dismissed)
                }

                is ApiResult.Failure -> {
                    // A failure is also sent through the base class's state as a toast, before the
                    // screen-specific DetailFailed state.
                    postState(BaseViewModel.ViewState.ShowToast(it.message))
                    uiState.setValue(ViewState.DetailFailed(it.message, it.code)).also {
                        uiState.setValue(ViewState.Dismissed)
                    }
                }

                else -> {

                }
            }
        }
    }


    fun getRewardDetail(id: String) = contextProvider.fetchRewardHistoryDetail(compositeDisposable, id)

    fun addFavorite(id: String) = contextProvider.addFavorite(compositeDisposable, id)

    sealed class ViewState {
        data class DetailLoaded(val detail: RewardHistoryDetailDomainModel) : ViewState()
        data class DetailFailed(val message: String, val code: Int) : ViewState()
        object Dismissed : ViewState()
        object Cleared : ViewState()
    }
}
