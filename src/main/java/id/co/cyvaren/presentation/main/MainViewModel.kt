/*
 * Bridges several repositories to the main screen. attachOwner subscribes the owner to the
 * interstitial, app-version, OneSignal, heartbeat and wifi-locator streams, and turns each result
 * into a UiEvent, a view state, a session flag or a log line. sendHeartbeat is the outbound side:
 * it feeds the same repository whose results attachOwner turns into RefreshEvent. attachOwner
 * therefore has to run first for a heartbeat to cause a refresh.
 */
package id.co.cyvaren.presentation.main

import ads.source.AdsRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import cctv.ads.CctvAdsRepository
import com.google.android.gms.maps.model.LatLng
import app.common.AppContextProvider
import app.common.AppUtils
import app.common.NetworkUtils
import extensions.observe
import id.co.obtedex.model.request.HeartBitRequest
import id.co.obtedex.model.response.version.AppVersionDomainModel
import logging.AppLogger
import data.model.AdsDataModel as AdsDataModel2
import onesignal.OneSignalRepository
import rx.state.Resource
import data.repository.version.VersionRepository
import app.listeners.BaseViewModel
import request.UserIdentity

class MainViewModel(
    private val userSession: UserSession,
    val appVersionUseCase: VersionRepository,
    val wifiCheckUseCase: OneSignalRepository,
    private val heartbeatUseCase: AdsRepository,
    private val interstitialUseCase: CctvAdsRepository
) : BaseViewModel() {

    val maxPollingAttempts = 50
    val interval = 5

    var uiEvents = MutableLiveData<UiEvent>()
    var lastError: String? = ""
    val postEvent: UserSession get() = userSession
    val events: MutableLiveData<UiEvent> get() = uiEvents
    val pollIntervalSeconds: Int get() = interval
    val pollLimit: Int get() = maxPollingAttempts

    /**
     * Posts the event and then HideInterstitial with setValue, so it must run on the main thread.
     * Active observers receive both, in order. An observer that starts later sees only
     * HideInterstitial as the latest value.
     */
    private fun triggerEvent(model: MainViewModel, event: UiEvent) {
        model.uiEvents.setValue(event)
        model.uiEvents.setValue(UiEvent.HideInterstitial)
    }


    sealed class UiEvent {
        object HideInterstitial : UiEvent()
        data class ShowInterstitial(val banner: AdsDataModel2) : UiEvent()
        object RefreshEvent : UiEvent()
        data class CheckAppVersion(val versionData: AppVersionDomainModel) : UiEvent()
        object DismissEvent : UiEvent()
    }

    /**
     * Serves as the wifi-locator observer. Results other than Success or Failure are ignored, and
     * a failure's message is logged.
     */
    object WifiCheckLogger : (Resource<*>) -> Unit {
        override fun invoke(resource: Resource<*>) {
            when (resource) {
                is Resource.Success<*> -> AppLogger.log("Success Wifi Check")
                is Resource.Failure -> {
                    val str = "Failed Wifi Check : ${resource.message}"
                    AppLogger.log(str)
                }
            }
        }
    }


    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(interstitialUseCase.getPopupResult()) { resource ->
            when (resource) {
                is Resource.Success -> {
                    val data = resource.data
                    if (data != null) {
                        // An empty thumbnail URL counts as a failed interstitial: it is logged and
                        // no ShowInterstitial is sent. A Success with null data is dropped without
                        // a log.
                        if (data.thumbnailUrl.length <= 0) {
                            logInterstitialFailure("Failed")
                            return@observe
                        }
                        triggerEvent(this, UiEvent.ShowInterstitial(data))

                    }
                }
                is Resource.Failure -> logInterstitialFailure(resource.message)
            }
        }

        // A successful version check goes out as CheckAppVersion and needs non-null data. A
        // failure becomes an OK dialog with the error message.
        owner.observe(appVersionUseCase.appVersion) { res ->
            when (res) {
                is Resource.Success -> triggerEvent(this, UiEvent.CheckAppVersion(res.data!!))
                is Resource.Failure -> postState(ViewState.ShowOkDialog(res.message))
            }
        }


        // The OneSignal outcome sets the session's sound flag: true on success, false on failure.
        owner.observe(wifiCheckUseCase.getOneSignalResult()) { res ->
            when (res) {
                is Resource.Success -> userSession.setSoundEnabled(true)
                is Resource.Failure -> userSession.setSoundEnabled(false)
            }
        }


        // Any completed heartbeat, successful or not, asks the screen to refresh.
        owner.observe(heartbeatUseCase.getAds()) {
            when (it) {
                is Resource.Success, is Resource.Failure -> triggerEvent(this, UiEvent.RefreshEvent)
            }
        }


        owner.observe(appVersionUseCase.wifiLocator, WifiCheckLogger)
    }

    /**
     * Reports a click on a promotion banner to the promotion's action count; the response is not
     * used.
     */
    fun trackClick(
        compositeDisposable: io.reactivex.disposables.CompositeDisposable,
        promotionId: Int,
        clientId: UserIdentity?,
        deviceId: String
    ) = interstitialUseCase.postAdEvent(compositeDisposable, promotionId, clientId, deviceId)

    fun logInterstitialFailure(errorMessage: String) {
        AppLogger.log("Interstitial Failed : $errorMessage ")
    }


    /**
     * Builds the heartbeat from the signed-in user, the MAC address and the Android ID, plus "1"
     * and an empty string in the last two slots. The user id and email are null when there is no
     * user.
     */
    fun sendHeartbeat(latitude: Double, longitude: Double) {
        val userId = userSession.user?.id
        val macAddress = NetworkUtils.getMacAddressOrDefault()
        val email = userSession.user?.email
        val deviceId = AppUtils.getAndroidId(AppContextProvider.getContext())
        val data = HeartBitRequest(userId, macAddress, latitude, longitude, deviceId, email, "1", "")

        // Stored before the request goes out, so the session keeps these coordinates even if the
        // call fails.
        userSession.lastLocation = LatLng(latitude, longitude)

        // Null fields become empty strings in the converted map. The call is tied to
        // compositeDisposable, so it is disposed with the view model.
        heartbeatUseCase.load(compositeDisposable, HashMap(HeartBitRequest.convert(data).mapValues { it.value.orEmpty() }))
    }
}
