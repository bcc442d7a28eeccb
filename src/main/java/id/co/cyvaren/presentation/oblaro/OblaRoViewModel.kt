/*
 * Connects a reward and ads repository to the screen through one LiveData stream of UiState
 * events. attachOwner must be called with a lifecycle owner so the observer can turn each Success
 * or Failure from repository.getRewardResult() into banner or error states. claimReward, and the
 * wrappers that forward to it, show loading and post the reward request. Tracking and favorite
 * calls post to the repository with the session user's profile and share the base
 * compositeDisposable.
 */
package id.co.cyvaren.presentation.oblaro

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import rx.state.Resource
import app.mapper.UserMapper
import api.UserSession
import cctv.ads.CctvAdsRepository
import extensions.observeLiveData
import data.model.AdsDataModel as AdsDataModel2
import app.listeners.BaseViewModel

class OblaRoViewModel(
    private val repository: CctvAdsRepository,
    private val userSession: UserSession
) : BaseViewModel() {

    /**
     * Each flag or payload subclass keeps a single constructor value; the extra properties return
     * that same value and add no state.
     */
    sealed class UiState {
        data class ShowProgressBar(val isShown: Boolean) : UiState() {
            val isLoading: Boolean get() = isShown
            val show: Boolean get() = isShown
        }
        data class ShowAdsBanner(val isShown: Boolean) : UiState() {
            val isVisible: Boolean get() = isShown
            val visible: Boolean get() = isShown
        }
        data class OnChangeFavorite(val isFavorite: Boolean = false) : UiState()
        data class ShowErrorView(val isShown: Boolean) : UiState() {
            val isVisible: Boolean get() = isShown
            val visible: Boolean get() = isShown
        }
        data class SetErrorView(val errorTitle: String?) : UiState() {
            val message: String? get() = errorTitle
        }
        data class SetAdsBanner(val promotion: AdsDataModel2) : UiState() {
            val banner: AdsDataModel2 get() = promotion
            val ads: AdsDataModel2 get() = promotion
        }
        object Idle : UiState()
    }

    /**
     * setValue is used throughout, so updates must come from the main thread. Every real state is
     * followed by Idle, so the screen must handle each emission as it arrives, because the latest
     * value is usually Idle.
     */
    var uiState = MutableLiveData<UiState>()

    override fun attachOwner(owner: LifecycleOwner) {
        observeLiveData(owner, repository.getRewardResult()) {
            // Any other Resource variant is ignored, so the progress bar stays as claimReward left
            // it.
            when (it) {
                is Resource.Success -> {
                    val promotion = it.data
                    // Order on success: hide progress, make the banner visible, then bind the
                    // returned data.
                    uiState.setValue(UiState.ShowProgressBar(false))
                    uiState.setValue(UiState.Idle)
                    uiState.setValue(UiState.ShowAdsBanner(true))
                    uiState.setValue(UiState.Idle)
                    uiState.setValue(UiState.SetAdsBanner(promotion))
                    uiState.setValue(UiState.Idle)
                }

                is Resource.Failure -> {
                    val errorMessage = it.message
                    uiState.setValue(UiState.ShowProgressBar(false))
                    uiState.setValue(UiState.Idle)
                    uiState.setValue(UiState.ShowErrorView(true))
                    uiState.setValue(UiState.Idle)
                    uiState.setValue(UiState.SetErrorView(errorMessage))
                    uiState.setValue(UiState.Idle)
                }

                else -> {}
            }
        }
    }

    fun claimReward(rewardId: Int) {
        // The banner and error view are hidden before the request, so the previous outcome is not
        // shown while loading.
        uiState.setValue(UiState.ShowProgressBar(true))
        uiState.setValue(UiState.Idle)
        uiState.setValue(UiState.ShowAdsBanner(false))
        uiState.setValue(UiState.Idle)
        uiState.setValue(UiState.ShowErrorView(false))
        uiState.setValue(UiState.Idle)
        repository.postRewardAction(
            compositeDisposable = compositeDisposable,
            id = rewardId,
            clientId = UserMapper.toProfile(userSession.getUser()),
        )
    }

    fun trackAdEvent(adId: Int, event: String){
        // The event string goes in as deviceId.
        repository.postAdEvent(
            compositeDisposable = compositeDisposable,
            id = adId,
            clientId = UserMapper.toProfile(userSession.getUser()),
            deviceId = event
        )
    }

    fun loadDetail(promotionId: Int) {
        claimReward(promotionId)
    }

    /**
     * deviceId is not used; the call goes to claimReward through loadDetail.
     */
    fun loadPromotion(promotionId: Int, deviceId: String = "") {
        loadDetail(promotionId)
    }

    fun trackView(promotionId: Int, deviceId: String) {
        trackAdEvent(promotionId, deviceId)
    }

    fun setFavorite(promotionId: Int, deviceId: String) {
        repository.postAdAction(
            compositeDisposable = compositeDisposable,
            id = promotionId,
            clientId = UserMapper.toProfile(userSession.getUser()),
            deviceId = deviceId
        )
    }
}
