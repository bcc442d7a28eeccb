package id.co.cyvaren.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import app.mapper.UserMapper
import app.util6.ArrayUtils
import app.remote2.RemoteDataSource
import data.model.AdsDataModel as AdsDataModel2
import cctv.ads.CctvAdsRepository
import cctv.local.CctvLocalDataSource
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.premium.UserIsPremiumDomainModel
import logging.Logger2
import reactive.RxErrorHandlers
import rx.state.Resource
import app.error.ErrorFactory

/**
 * The interstitial flow runs in three steps: loadInterstitial resolves a string, showInterstitial
 * starts the fetch, and the result arrives through popupResult.
 */
class HomeViewModel(
    private val sessionStore: UserSession,
    private val premiumRepository: RemoteDataSource,
    private val adRepository: CctvAdsRepository,
    private val stringResolver: CctvLocalDataSource
) : BaseViewModel() {

    sealed class HomeEvent {

        object Idle : HomeEvent()

        data class ShowInterstitial(val bannerData: AdsDataModel2) : HomeEvent()

        data class UpdateProfile(val data: User?) : HomeEvent()

        data class ShowPremium(val accountStatus: UserIsPremiumDomainModel) : HomeEvent()

    }

    val uiEvents: MutableLiveData<HomeEvent> = MutableLiveData()

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = mutableLoading

    override fun attachOwner(lifecycleOwner: LifecycleOwner) {

        ArrayUtils.observe(lifecycleOwner, adRepository.getPopupResult()) {

            when(it) {

                is Resource.Success -> {

                    val data = it.data

                    // A Success with null data is dropped without logging.
                    if (data != null) {

                        // An empty thumbnail URL is treated as a failure rather than shown.
                        if(data.thumbnailUrl.isNotEmpty()) {

                            uiEvents.value = HomeEvent.ShowInterstitial(data)

                            // Resetting to Idle straight after the show event means an observer
                            // that subscribes later gets Idle and does not replay the
                            // interstitial.
                            uiEvents.value = HomeEvent.Idle

                        } else {

                            logInterstitialFailure("Failed")

                        }

                    }

                }

                is Resource.Failure -> {

                    logInterstitialFailure(it.message)

                }

                else -> {}

            }

        }

    }

    fun loadInterstitial() {
        ErrorFactory
            .wrap(stringResolver.resolve(""))
            .subscribe(
                { data -> showInterstitial(data) },
                RxErrorHandlers.errorConsumer,
                RxErrorHandlers.completeAction
            )
    }

    fun showInterstitial(data: String) {
        // Nothing is returned here; the outcome comes back only through popupResult.
        adRepository
            .fetchInterstitial(compositeDisposable, data, UserMapper.toProfile(sessionStore.user))
    }

    fun isLoggedIn() : Boolean {
        // Counts as logged in whenever a user object is stored; no token is checked.
        return sessionStore.user != null
    }

    private fun logInterstitialFailure(message: String) {
        Logger2.log("Interstitial Failed : $message ")
    }

}
