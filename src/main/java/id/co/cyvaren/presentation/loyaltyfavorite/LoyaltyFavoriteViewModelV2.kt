/*
 * Turns two result streams from a RewardsRepository into FavoriteState values for a screen. One
 * stream carries reward lists and the other carries the outcome of adding a favorite. attachOwner
 * registers observers on both streams. fetchRewards resets the state to Idle and starts a request
 * whose result comes back through the first observer. A failure posts a toast through the base
 * view model and then sets the matching failed state.
 */
package id.co.cyvaren.presentation.loyaltyfavorite

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import api.UserSession

import app.listeners.BaseViewModel

import extensions.observe

import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardsDomainModel

import app.rewards.RewardsRepository

import rx.state.Resource

class LoyaltyFavoriteViewModelV2(
    val rewardsRepository: UserSession,
    val favoriteUseCase: RewardsRepository
) : BaseViewModel() {

    // Observable state of UI
    var state = MutableLiveData<FavoriteState>()
        private set

    override fun attachOwner(owner: LifecycleOwner) {
        // Only Success and Failure change state; any other Resource kind is ignored, so the Idle
        // set by fetchRewards stays until a final result arrives.
        observe(owner, favoriteUseCase.getRewards()) { resource ->
            when (resource) {
                is Resource.Success -> {
                    state.value = FavoriteState.FetchRewardsSuccess(resource.data)
                }
                is Resource.Failure -> {
                    postState(ViewState.ShowToast(resource.message))
                    state.value = FavoriteState.FetchRewardsFailed(resource.message, resource.code)
                }
                else -> {
                }
            }
        }
        observe(owner, favoriteUseCase.getAddFavoriteResult()) { resource ->
            when (resource) {
                is Resource.Success -> {
                    state.value = FavoriteState.OnSuccessSetFavorite(resource.data)
                }
                is Resource.Failure -> {
                    postState(ViewState.ShowToast(resource.message))
                    state.value = FavoriteState.OnFailedSetFavorite(resource.message, resource.code)
                }
                else -> {
                }
            }
        }
    }
    fun fetchRewards(page: Int) {
        state.value = FavoriteState.Idle
        // The request always carries 6 as its first argument and the caller's page as its second,
        // e.g. fetchRewards(3) sends RequestRewards(6, 3).
        val body = RequestRewards(6, page)
        favoriteUseCase.fetchRewards(compositeDisposable, body)
    }

    // UI state representation
    sealed class FavoriteState {
        object Idle : FavoriteState()

        data class FetchRewardsSuccess(val data: RewardsDomainModel) : FavoriteState()
        data class FetchRewardsFailed(val message: String, val code: Int) : FavoriteState()

        data class OnSuccessSetFavorite(val response: RewardAddFavoriteDomainModel) : FavoriteState()
        data class OnFailedSetFavorite(val message: String, val code: Int) : FavoriteState()
    }
}
