/*
 * Asks CctvAdsRepository to post a reward action for an ad id with the current user's profile. It
 * then turns the repository's reward result into UiState values for the activity. A successful
 * result is cached in currentAds and emitted as ShowAdsVideo. A failure emits ErrorState plus a
 * toast.
 */
package id.co.cyvaren.presentation.adsplayer.video

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import data.model.AdsDataModel as AdsDataModel2
import api.UserSession
import app.listeners.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.observeState
import javax.inject.Inject
import mapper.toProfile
import cctv.ads.CctvAdsRepository
import rx.state.Resource

@HiltViewModel
class DetailVideoVM @Inject constructor(
    private val repository: CctvAdsRepository,
    private val config: UserSession,
) : BaseViewModel() {
    val uiState = MutableLiveData<UiState>()
    private var currentAds: AdsDataModel2? = null

    fun postData(adsId: Int) {
        // Once a result is cached, a later call, such as one from a recreated activity sharing
        // this view model, sends no second reward request.
        if (currentAds == null) {
            repository.postRewardAction(compositeDisposable, adsId, config.getUser().toProfile())
        }
    }

    override fun attachOwner(owner: LifecycleOwner) {
        // Success and Failure are the only states handled; any other Resource state leaves uiState
        // unchanged, and postValue lets these updates arrive from any thread.
        owner.observeState(repository.getRewardResult()) {
            when (it) {
                is Resource.Success -> {
                    currentAds = it.data
                    uiState.postValue(UiState.ShowAdsVideo(it.data))
                }
                is Resource.Failure -> {
                    uiState.postValue(UiState.ErrorState)
                    postState(ViewState.ShowToast(it.message))
                }
                else -> {
                }
            }
        }
    }

    /**
     * ShowAdsVideo and ErrorState are the only states the activity's when expression has to
     * handle.
     */
    sealed class UiState {
        data class ShowAdsVideo(val adsVideo: AdsDataModel2) : UiState()
        object ErrorState : UiState()
    }
}
