/*
 * Runs the home screen's events. attachOwner watches the ad repository's popup result and turns an
 * entry with a thumbnail into ShowInterstitial. loadInterstitial reads the Android ID and hands it
 * to showInterstitial, which asks the ad repository for an interstitial for that ID and the
 * session user. loadHomeBanner checks premium status for signed-in users only and emits
 * ShowPremium. uiEvents carries these events, and the loading flag starts at false.
 */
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
import app.cctv.data.CctvLocalDataSource
import id.co.obtedex.model.response.account.User
import id.co.obtedex.model.response.premium.UserIsPremiumDomainModel
import logging.Logger2
import handlers.RxErrorHandlers
import rx.state.Resource
import app.error.ErrorFactory
import api.ApiService
import app.common.AppContextProvider
import app.common.AppUtils
import id.co.obtedex.model.response.boost.BoostState
import id.co.obtedex.model.response.boost.BoostStatus
import io.reactivex.Observable

class HomeViewModel(
    val sessionStore: UserSession,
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
    val loading: MutableLiveData<Boolean> get() = mutableLoading

    override fun attachOwner(lifecycleOwner: LifecycleOwner) {

        ArrayUtils.observe(lifecycleOwner, adRepository.getPopupResult()) {

            when(it) {

                is Resource.Success -> {

                    val data = it.data

                    // A null payload is ignored without logging, while an entry with an empty
                    // thumbnailUrl is logged as "Failed" and not shown.
                    if (data != null) {

                        if(data.thumbnailUrl.isNotEmpty()) {

                            uiEvents.value = HomeEvent.ShowInterstitial(data)

                            // Idle replaces the interstitial as the stored value right after
                            // active observers receive it, so an observer that attaches later gets
                            // Idle instead of showing the ad a second time.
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
        // fromCallable defers reading the Android ID until subscription; if reading it throws, the
        // stack trace is printed and no fetch starts.
        ErrorFactory
            .wrap(Observable.fromCallable { AppUtils.getAndroidId(AppContextProvider.getContext()) })
            .subscribe(
                { data -> showInterstitial(data) },
                Throwable::printStackTrace,
                RxErrorHandlers.DEFAULT_HANDLER
            )
    }

    fun showInterstitial(data: String) {
        // Gets the device ID from loadInterstitial and sends it together with the session user
        // mapped by UserMapper.toProfile.
        adRepository
            .fetchInterstitial(compositeDisposable, data, UserMapper.toProfile(sessionStore.user))
    }

    fun isLoggedIn() : Boolean {
        // Being signed in is judged only by whether a user object is stored; nothing here checks
        // the token.
        return sessionStore.user != null
    }

    val wifiRepository: RemoteDataSource get() = premiumRepository

    val adsUseCase: CctvAdsRepository get() = adRepository

    /**
     * Exposes the api of stringResolver, which loadHomeBanner uses for the premium check.
     */
    val purchaseApi: ApiService get() = stringResolver.api

    /**
     * Starts as null, so the first isDirty check is true whenever a user is stored and false when
     * none is.
     */
    private var shownUser: User? = null

    /**
     * True when the stored user differs from the one the home card last showed.
     */
    fun UserSession.isDirty(): Boolean = currentUser() != shownUser

    /**
     * Being member extensions, isDirty and markClean can only be called where a HomeViewModel is
     * the receiver in scope; after markClean, isDirty stays false until the stored user no longer
     * equals the recorded one.
     */
    fun UserSession.markClean() {
        shownUser = currentUser()
    }

    /**
     * Reads the account's premium status; the answer arrives as HomeEvent.ShowPremium. Signed-out
     * users have no account to check.
     */
    fun loadHomeBanner() {
        // Returns before any request, so signed-out users never produce ShowPremium.
        if (!isLoggedIn()) return
        // The subscription is kept in compositeDisposable; a Failure result or null data produces
        // no event, and a thrown error is only printed.
        compositeDisposable.add(
            ErrorFactory.applySchedulers(purchaseApi.checkPremium(null))
                .subscribe(
                    { res -> if (res is Resource.Success) res.data?.let { uiEvents.value = HomeEvent.ShowPremium(it) } },
                    Throwable::printStackTrace
                )
        )
    }

    /**
     * The CCTV section loads its own list in its child page; nothing is fetched here.
     */
    fun loadCctvAds() {
        Logger2.log("home cctv section requested")
    }

    /**
     * The promotion section loads its own items in its child page; nothing is fetched here.
     */
    fun loadPromotion() {
        Logger2.log("home promotion section requested")
    }

    private fun logInterstitialFailure(message: String) {
        // Both the empty-thumbnail case and repository failures end here, and they only write a
        // log line.
        Logger2.log("Interstitial Failed : $message ")
    }

}

/**
 * Boosting can be started when the network reports the boost switched on but not yet running.
 */
val Resource<BoostStatus>.isBoostAvailable: Boolean
    get() = (this as? Resource.Success)?.data?.status == BoostState.ON
