package id.co.cyvaren.presentation.solnonia

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.w_2
import app.listeners.BaseViewModel
import app.util6.ArrayUtils
import state.Resource
import api.UserSession
import cctv.ads.CctvAdsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import solnonia.SolnoNiaSource
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.homerewards.SolnoNiaDomainModel
import javax.inject.Inject

/**
 * Results do not come back from loadRewards. They arrive through the rewardsRepository.promo
 * observer set up in attachOwner.
 */
@HiltViewModel
class SolnoNiaViewModel @Inject constructor(
    private val rewardsRepository: SolnoNiaSource,
    private val promoRepository: CctvAdsRepository,
    private val configRepository: UserSession,
) : BaseViewModel() {

    sealed class ViewState {
        data class FetchRewardsSuccess(val data: SolnoNiaDomainModel) : ViewState()
        data class FetchRewardsFailed(val message: String) : ViewState()
        object LoadingFirstPage : ViewState()
        object LoadingMore : ViewState()
        object HideLoading : ViewState()
        object Idle : ViewState()
    }

    val state = w_2<ViewState>()

    override fun attachOwner(owner: LifecycleOwner) {
        ArrayUtils.observe(
            owner, rewardsRepository.promo
        ) { res ->
            when (res) {
                is Resource.Success<*> -> {
                    // The payload is cast unchecked, so a Success carrying any other type throws
                    // ClassCastException here. Each event state is followed by Idle.
                    state.m(ViewState.FetchRewardsSuccess(res.data as SolnoNiaDomainModel))
                    state.m(ViewState.Idle)
                    state.m(ViewState.HideLoading)
                    state.m(ViewState.Idle)
                }

                is Resource.Failure -> {
                    // A failure is reported twice: once as a base toast and once as a screen-level
                    // FetchRewardsFailed.
                    postState(BaseViewModel.BaseState.ShowToast(res.message))
                    state.m(ViewState.FetchRewardsFailed((res.message)))
                    state.m(ViewState.Idle)
                }

                else -> Unit
            }
        }
    }

    fun loadRewards(rewards: RequestRewards) {
        // Only page 1 counts as a first load. Every other value, including 0 or negative, shows
        // the load-more indicator.
        if (rewards.page == 1) {
            state.m(ViewState.LoadingFirstPage)
            state.m(ViewState.Idle)
        } else {
            state.m(ViewState.LoadingMore)
            state.m(ViewState.Idle)
        }
        rewardsRepository.fetchPromo(compositeDisposable, rewards)
    }
}
