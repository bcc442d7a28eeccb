package id.co.cyvaren.presentation.loyaltydetail.voucher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import rx.state.Resource as ApiResult
import app.util6.ArrayUtils
import data.repository.rewards.RewardRepository
import id.co.obtedex.model.response.rewards.RewardHistoryDetailDomainModel

/**
 * Both constructor dependencies must be supplied; only contextProvider's rewardHistoryDetail is
 * read here.
 */
class VoucherDetailViewModel(
    private val rewardUseCase: UserSession, private val contextProvider: RewardRepository
) : BaseViewModel() {

    var uiState = MutableLiveData<ViewState>()

    // Publishes each reward detail result, followed by Dismissed
    override fun attachOwner(owner: LifecycleOwner) {
        // Results other than Success or Failure are ignored, so uiState receives nothing for them.
        ArrayUtils.observe(owner, contextProvider.rewardHistoryDetail) { it ->
            when (it) {
                is ApiResult.Success -> uiState.setValue(
                    ViewState.OnGetRewardDetailSuccess(
                        it.data
                    )
                ).also {
                    uiState.setValue(ViewState.Dismissed)
                }

                is ApiResult.Failure -> {
                    // A failure surfaces twice: as a toast through the base state, and as
                    // OnGetRewardDetailFailed carrying the code.
                    postState(BaseViewModel.ViewState.ShowToast(it.message))
                    uiState.setValue(ViewState.OnGetRewardDetailFailed(it.message, it.code)).also {
                        uiState.setValue(ViewState.Dismissed)
                    }
                }

                else -> {

                }
            }
        }
    }


    /**
     * Cleared is not published by this class; only the success, failure and Dismissed states are.
     */
    sealed class ViewState {
        data class OnGetRewardDetailSuccess(val data: RewardHistoryDetailDomainModel) : ViewState()
        data class OnGetRewardDetailFailed(val message: String, val code: Int) : ViewState()
        object Dismissed : ViewState()
        object Cleared : ViewState()
    }
}
