/*
 * Loads pages of rewards through SolnoNiaSource and reports progress and results as one-shot
 * values on state. loadRewards emits a loading state chosen by page, then calls fetchPromo.
 * Results come back through the getPromo stream observed in attachOwner, which must be called
 * first. Every event is followed by Idle, so state is left holding Idle and an observer that
 * attaches later does not replay a stale loading state or result.
 */
package id.co.cyvaren.presentation.solnonia

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import app.util6.ArrayUtils
import rx.state.Resource
import api.UserSession
import cctv.ads.CctvAdsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import solnonia.SolnoNiaSource
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.homerewards.SolnoNiaDomainModel
import javax.inject.Inject

@HiltViewModel
class SolnoNiaViewModel @Inject constructor(
    private val rewardsRepository: SolnoNiaSource,
    val promoRepository: CctvAdsRepository,
    val configRepository: UserSession,
) : BaseViewModel() {

    sealed class ViewState {
        data class FetchRewardsSuccess(val data: SolnoNiaDomainModel) : ViewState()
        data class FetchRewardsFailed(val message: String) : ViewState()
        object LoadingFirstPage : ViewState()
        object LoadingMore : ViewState()
        object HideLoading : ViewState()
        object Idle : ViewState()
    }

    val state = MutableLiveData<ViewState>()

    override fun attachOwner(owner: LifecycleOwner) {
        ArrayUtils.observe(
            owner, rewardsRepository.getPromo()
        ) { res ->
            when (res) {
                is Resource.Success<*> -> {
                    // setValue delivers to active observers at once, so they see the result, Idle,
                    // HideLoading and Idle in that order.
                    state.setValue(ViewState.FetchRewardsSuccess(res.data as SolnoNiaDomainModel))
                    state.setValue(ViewState.Idle)
                    state.setValue(ViewState.HideLoading)
                    state.setValue(ViewState.Idle)
                }

                is Resource.Failure -> {
                    postState(BaseViewModel.ViewState.ShowToast(res.message))
                    // The same failure message goes both to a toast and into FetchRewardsFailed.
                    state.setValue(ViewState.FetchRewardsFailed((res.message)))
                    state.setValue(ViewState.Idle)
                    state.setValue(ViewState.HideLoading)
                    state.setValue(ViewState.Idle)
                }

                else -> Unit
            }
        }
    }

    fun loadRewards(rewards: RequestRewards) {
        // Only page 1 counts as a first load. Page 3, or any value other than 1, shows
        // LoadingMore.
        if (rewards.page == 1) {
            state.setValue(ViewState.LoadingFirstPage)
            state.setValue(ViewState.Idle)
        } else {
            state.setValue(ViewState.LoadingMore)
            state.setValue(ViewState.Idle)
        }
        rewardsRepository.fetchPromo(compositeDisposable, rewards)
    }
}
