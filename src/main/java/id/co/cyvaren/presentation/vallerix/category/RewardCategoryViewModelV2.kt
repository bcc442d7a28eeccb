/*
 * Feeds the reward category screen from RewardsRepository. attachOwner subscribes to the reward
 * list, point balance and add-favorite streams. It maps each Success or Failure onto one shared
 * uiState, and failures also post a toast. Loading and other responses are ignored. getUser reads
 * the current user straight from UserSession.
 */
package id.co.cyvaren.presentation.vallerix.category

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.rewards.PointBalanceDomainModel
import id.co.obtedex.model.response.rewards.RewardAddFavoriteDomainModel
import id.co.obtedex.model.response.rewards.RewardsDomainModel
import app.listeners.BaseViewModel
import extensions.observe
import rewards.RewardsRepository
import api.UserSession
import rx.state.Resource

class RewardCategoryViewModelV2(
    private val userRepository: UserSession,
    val rewardRepository: RewardsRepository,
) : BaseViewModel() {

    /**
     * All three streams write to this one LiveData, so it holds only the latest outcome. An
     * observer that attaches late sees just that last value.
     */
    var uiState = MutableLiveData<RewardCategoryState>()

    override fun attachOwner(owner: LifecycleOwner) {
        observe(owner, rewardRepository.getRewards()) { response ->
            when (response) {
                is Resource.Success -> {
                    val data = response.data
                    uiState.setValue(RewardCategoryState.FetchRewardsSuccess(data))
                }
                is Resource.Failure -> {
                    val message = response.message
                    // A failed rewards fetch only shows a toast and leaves uiState unchanged. By
                    // contrast, the balance and favorite failures also set a failure state.
                    postState(ViewState.ShowToast(message))
                }
                else -> {}
            }
        }

        observe(owner, rewardRepository.getPointBalance()) { response ->
            when (response) {
                is Resource.Success -> {
                    val data = response.data
                    uiState.setValue(RewardCategoryState.OnGetPointsSuccess(data))
                }
                is Resource.Failure -> {
                    val message = response.message
                    val code = response.code
                    postState(ViewState.ShowToast(message))
                    uiState.setValue(RewardCategoryState.OnGetPointsFailed(message, code))
                }
                else -> {}
            }
        }

        observe(owner, rewardRepository.getRewardAddFavorite()) { response ->
            when(response) {
                is Resource.Success -> {
                    val data = response.data
                    uiState.setValue(RewardCategoryState.OnSuccessSetFavorite(data))
                }
                is Resource.Failure -> {
                    val message = response.message
                    val code = response.code
                    postState(ViewState.ShowToast(message))
                    // The screen gets the server message and numeric code, so it can react
                    // differently from the generic toast.
                    uiState.setValue(RewardCategoryState.OnFailedSetFavorite(message, code))
                }
                is Resource.Loading -> {}
                else -> {}
            }
        }
    }

    /**
     * These are the outcomes the screen reacts to. The failure cases carry the message and code
     * taken from Resource.Failure.
     */
    sealed class RewardCategoryState {
        object Loading : RewardCategoryState()
        object Initial : RewardCategoryState()
        data class FetchRewardsSuccess(val data: RewardsDomainModel) : RewardCategoryState()
        data class OnGetPointsSuccess(val data: PointBalanceDomainModel): RewardCategoryState()
        data class OnGetPointsFailed(val message: String, val code: Int): RewardCategoryState()
        data class OnSuccessSetFavorite(val response: RewardAddFavoriteDomainModel): RewardCategoryState()
        data class OnFailedSetFavorite(val message: String, val code: Int): RewardCategoryState()
    }

    fun getUser(): User? {
        // The nullable user is passed through unchanged, so callers must handle null.
        return userRepository.getUser()
    }
}
