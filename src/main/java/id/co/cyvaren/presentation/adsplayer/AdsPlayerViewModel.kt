/*
 * Turns the ads repository's page result into a series of player states on uiState. attachOwner
 * observes the result for a lifecycle owner. A success passes the ad model to
 * onGetAdsVideoSuccess, a failure posts AdsLoadFailed, and other results are ignored.
 * onGetAdsVideoSuccess picks a display state from the asset type, then posts AdsCompleted straight
 * after it in every branch.
 */
package id.co.cyvaren.presentation.adsplayer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import app.util6.ArrayUtils
import cctv.ads.CctvAdsRepository
import data.model.AdsDataModel as AdsDataModel2
import logging.Logger2
import rx.state.Resource

class AdsPlayerViewModel(val adsSource: CctvAdsRepository, val adsRepository: UserSession) : BaseViewModel() {
    /**
     * Updated only through setValue, so changes must run on the main thread. An observer that is
     * inactive during two back-to-back updates sees only the later one.
     */
    var uiState = MutableLiveData<PlayerState>()
    var autoPlay = true

    override fun attachOwner(owner: LifecycleOwner) {
        ArrayUtils.observe(owner, adsSource.getPageResult()) { pageResult ->

            when (pageResult) {
                is Resource.Success -> {
                    (pageResult.data as AdsDataModel2).also { adsVideo ->
                        onGetAdsVideoSuccess(adsVideo)
                    }
                }

                is Resource.Failure -> {

                    PlayerState.AdsLoadFailed.also {
                        uiState.setValue(it)
                    }
                }


                else -> {
                    // nothing
                }
            }
        }

    }

    fun onGetAdsVideoSuccess(data: AdsDataModel2) {
        Logger2.instance.debug("WKWKWK onGetAdsVideoSuccess")
        val contentType = data.assetType
        // The match ignores case, so "Video" and "VIDEO" also take this branch.
        if (contentType.equals("video", true)) {
            // A skippableAfter of 0 or more, for example 5, selects the skippable state, while -1
            // or less selects the non-skippable one.
            if (data.skippableAfter > -1) {
                PlayerState.ShowAdsVideo(data).also {
                    uiState.setValue(it)
                }
                uiState.setValue(PlayerState.AdsCompleted)
            } else {
                PlayerState.ShowAdsVideoCannotSkip(data).also {
                    uiState.setValue(it)
                }
                uiState.setValue(PlayerState.AdsCompleted)

            }
        } else if (contentType.equals("image", true)) {
            PlayerState.ShowAdsImage(data).also {
                uiState.setValue(it)
            }
            uiState.setValue(PlayerState.AdsCompleted)
        } else {
            // Any asset type other than video or image ends up here.
            uiState.setValue(PlayerState.AdsUnsupported)
            uiState.setValue(PlayerState.AdsCompleted)
        }
    }


    /**
     * The three Show states carry the ad model, and the object states carry no data.
     */
    sealed class PlayerState {
        data class ShowAdsVideo(val adsVideo: AdsDataModel2) : PlayerState()
        data class ShowAdsVideoCannotSkip(val adsVideo: AdsDataModel2) : PlayerState()
        data class ShowAdsImage(val adsVideo: AdsDataModel2) : PlayerState()
        object AdsUnsupported : PlayerState()
        object AdsLoadFailed : PlayerState()
        object AdsCompleted : PlayerState()
    }
}
