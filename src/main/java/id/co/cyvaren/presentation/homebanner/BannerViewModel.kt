/*
 * Fetches home banners and beacon configuration through the repository and turns the results into
 * ViewState values on one LiveData. attachOwner must be called with a lifecycle owner for any
 * result to reach state; getDataBanner and getBeaconConfig only start requests. getBeaconConfig
 * lets one config request run at a time and skips a repeat of the last beacon sent.
 */
package id.co.cyvaren.presentation.homebanner

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import extensions.observeTo
import mapper.toProfile
import data.model.AdsDataModel as AdsDataModel2
import data.model.BeaconsData
import cctv.ads.CctvAdsRepository
import rx.state.Resource
import api.UserSession
import request.LinkQuery
import javax.inject.Inject

class BannerViewModel
    @Inject
    constructor(
        val sessionStore: UserSession,
        private val bannerRepository: CctvAdsRepository,
    ) : BaseViewModel() {
        // False only while a config request is in flight. Both config outcomes set it back to
        // true.
        private var beaconsReady: Boolean = true
        private var lastBeacon: LinkQuery? = null

        override fun attachOwner(owner: LifecycleOwner) {
            // Success becomes DataBanner with the received list, failure becomes
            // HomeBannerFailure, and any other resource state is ignored.
            owner.observeTo(bannerRepository.getHomeBannerResults()) { e ->
                when (e) {
                    is Resource.Success -> {
                        state.value = ViewState.DataBanner(e.data)
                    }
                    is Resource.Failure -> {
                        state.value = ViewState.HomeBannerFailure
                    }
                    else -> Unit
                }
            }

            // Reopens getBeaconConfig before publishing, so a call made from the state observer is
            // not dropped.
            owner.observeTo(bannerRepository.getConfigResult()) { e ->
                when (e) {
                    is Resource.Success -> {
                        beaconsReady = true
                        state.value = ViewState.OnSuccessBeacons(e.data)
                    }
                    is Resource.Failure -> {
                        beaconsReady = true
                        state.value = ViewState.BeaconsFailure
                    }
                }
            }
        }

        sealed class ViewState {
            object HomeBannerFailure : ViewState()

            data class DataBanner(val data: List<AdsDataModel2>) : ViewState()

            data class OnSuccessBeacons(val data: BeaconsData) : ViewState()

            object BeaconsFailure : ViewState()
        }

       // The single stream the fragment observes. Each result replaces the previous value.
       var state = MutableLiveData<ViewState>()

        fun getDataBanner(
            deviceId: String,
            beaconId: String
        ) {

            // The user profile is read from the session on every call, so a login change applies
            // to the next request.
            bannerRepository.fetchHomeBanner(
                compositeDisposable,
                deviceId,
                beaconId,
                sessionStore.getUser().toProfile()
            )
        }

        fun getBeaconConfig(
            uuid: String,
            major: String,
            minor: String
        ) {
            val beacon = LinkQuery(uuid, major, minor)
            // A call made before the previous config result arrives returns at once, and so does
            // one whose query equals lastBeacon under ==. Example: a call with ("a","1","2") sets
            // beaconsReady false, so a second call before the result is dropped. After the result,
            // a query that differs from lastBeacon is fetched.
            if (!beaconsReady || beacon == lastBeacon) return
            beaconsReady = false
            lastBeacon = beacon
            bannerRepository.fetchConfig(compositeDisposable, beacon)
        }
    }
