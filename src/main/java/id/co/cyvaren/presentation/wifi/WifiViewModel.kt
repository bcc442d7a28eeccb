/*
 * ViewModel for a Wi-Fi screen: its public methods pass requests to the repositories with the
 * shared compositeDisposable, and attachOwner subscribes to the repository result streams and
 * turns each result into LiveData state. City data and ad banners go to uiState, zone lists go to
 * zones, and both boost status and boost results update mutableBoostState. Every stream posts a
 * toast through postState on failure. Results reach these states only through the subscriptions
 * made in attachOwner.
 */
package id.co.cyvaren.presentation.wifi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import app.listeners.BaseViewModel.ViewState
import cctv.ads.CctvAdsRepository
import data.model.AdsDataModel as AdsDataModel2
import app.cctv.data.CctvLocalDataSource
import api.UserSession
import id.co.obtedex.model.response.boost.BoostState
import id.co.obtedex.model.response.boost.BoostStatus
import id.co.obtedex.model.response.boost.BoostWiFiModel
import id.co.obtedex.model.response.wifi.WifiCityDomainModel
import id.co.obtedex.model.response.wifi.WifiLocationData
import id.co.obtedex.model.response.wifi.WifiLocationDomainModel
import mx.WifiRepository
import id.co.obtedex.model.request.boost.BoostWiFiRequest
import id.co.obtedex.model.request.wifi.WiFiValidateRequest
import id.co.obtedex.model.request.wifi.WifiRequest
import rx.state.Resource
import extensions.observe

class WifiViewModel (
    private val wifiRepository: WifiRepository,
    private val cctvAdsRepository: CctvAdsRepository,
    private val cctvLocalDataSource: CctvLocalDataSource,
    private val userSession: UserSession
) : BaseViewModel() {
    /**
     * Most states are followed by Reset. LiveData replays its latest value to a new observer, so a
     * re-subscribing screen gets Reset instead of re-running a one-shot state.
     */
    val uiState: MutableLiveData<UiState> = MutableLiveData()
    /**
     * After a zone list it falls back to Idle, so a later observer is not handed the same list
     * again.
     */
    val zones: MutableLiveData<LocationState> = MutableLiveData()


    sealed class UiState {
        object HideProgress : UiState()
        object ShowProgress : UiState()
        object Refresh : UiState()
        object Navigate : UiState()
        object Idle : UiState()
        object Dismiss : UiState()
        object Reset : UiState()
        data class ShowFishyAdsBanner(val data: AdsDataModel2) : UiState()
        data class ShowDataRegion(val data: WifiCityDomainModel) : UiState()
    }

    sealed class LocationState {
        data class ShowDataZones(val data: List<WifiLocationData>) : LocationState()
        object Reset : LocationState()
        object Idle : LocationState()
    }

    companion object {
        // Publishes the state and resets it right after, so observers handle it once.
        private fun WifiViewModel.emit(state: WifiViewModel.UiState) {
            uiState.value = state
            uiState.value = WifiViewModel.UiState.Reset
        }
    }

    override fun attachOwner(owner: LifecycleOwner) {
        // setValue notifies active observers synchronously, so they see ShowDataRegion, Reset,
        // Idle and Reset in that order. This is the same as calling emit twice.
        observe(owner, wifiRepository.getCities()) {
            if (it is Resource.Success) {
                uiState.value = UiState.ShowDataRegion(it.data)
                uiState.value = UiState.Reset
                uiState.value = UiState.Idle
                uiState.value = UiState.Reset
            } else if (it is Resource.Failure) {
                // Each failure publishes HideProgress and then Idle, and emit follows each of them
                // with Reset.
                postState(ViewState.ShowToast(it.message))
                emit(UiState.HideProgress)
                emit(UiState.Idle)
            }
        }

        observe(owner, wifiRepository.getLocations()) {
            if (it is Resource.Success) {
                zones.value = LocationState.ShowDataZones(it.data.data)
                zones.value = LocationState.Idle
            } else if (it is Resource.Failure) {
                postState(ViewState.ShowToast(it.message))
                emit(UiState.HideProgress)
                emit(UiState.Idle)
            }
        }

        observe(owner, cctvAdsRepository.getWifiBannerResult()) {
            if (it is Resource.Success) {
                emit(UiState.ShowFishyAdsBanner(it.data))
            } else if (it is Resource.Failure) {
                postState(ViewState.ShowToast(it.message))
                uiState.value = UiState.ShowProgress
                uiState.value = UiState.Reset
            } else if (it is Resource.Loading) {
                // nothing to do while loading
            }
        }

        observe(owner, wifiRepository.getBoostStatus()) {
            if (it is Resource.Success) {
                // The boost check and the boost action both write this one LiveData, so whichever
                // result arrives last is what boostState shows.
                mutableBoostState.value = it.data.status
            } else if (it is Resource.Failure) {
                postState(ViewState.ShowToast(it.message))
            }
        }

        observe(owner, wifiRepository.getBoostWifi()) {
            if (it is Resource.Success) {
                mutableBoostState.value = it.data.data
            } else if (it is Resource.Failure) {
                postState(ViewState.ShowToast(it.message))
            }
        }

    }

    /**
     * Starts at OFF, so boostState has a value before any boost result comes back.
     */
    private val mutableBoostState = MutableLiveData(BoostState.OFF)

    /**
     * Read-only view of mutableBoostState for the screen.
     */
    val boostState: LiveData<BoostState> = mutableBoostState

    val preferences: UserSession get() = userSession

    /** The ads repository, for click posts made by the screen's actions. */
    val adsRepository: CctvAdsRepository get() = cctvAdsRepository

    val deviceInfo = MutableLiveData<String?>()

    fun getDeviceInfo(key: String) {
        // An empty stored id is published as null, so observers treat empty and absent the same
        // way.
        deviceInfo.value = userSession.getDeviceId().takeIf { it.isNotEmpty() }
    }

    fun saveDeviceInfo(deviceId: String) {
        // The id is stored in the session before it is published, so a later getDeviceInfo call
        // returns the same value.
        userSession.setDeviceId(deviceId)
        deviceInfo.value = deviceId
    }

    fun feedRegion(request: WifiRequest) {
        // Refresh, followed by Reset, goes out before the request starts, so the screen reacts
        // before any city result arrives.
        emit(UiState.Refresh)
        wifiRepository.getWifiCities(compositeDisposable, request)
    }

    fun fetchWifiZones(request: WifiRequest) {
        // No state is set here. Any result reaches the screen only through the streams observed in
        // attachOwner.
        wifiRepository.getWifiZones(compositeDisposable, request)
    }

    fun validateWiFi(request: WiFiValidateRequest) {
        wifiRepository.checkBoostStatus(compositeDisposable, request)
    }

    /**
     * This is an alias that runs exactly the same check as validateWiFi.
     */
    fun validateWifi(request: WiFiValidateRequest) = validateWiFi(request)

    fun boost(request: BoostWiFiRequest) {
        wifiRepository.boostWifi(compositeDisposable, request)
    }

    /**
     * This is an alias for boost, so both names start the same repository call.
     */
    fun boostWifi(request: BoostWiFiRequest) = boost(request)
}
