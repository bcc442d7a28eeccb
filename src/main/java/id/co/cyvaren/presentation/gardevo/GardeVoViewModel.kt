/*
 * Turns CCTV, favourite and advertising results into UI states for a CCTV screen. attachOwner
 * subscribes to five result streams and translates each Resource.Success or Resource.Failure into
 * ViewState posts and UiState values. loadGardeVo, loadCctvNearMe and loadAdsBanner only start
 * requests, and their outcomes come back through those observers. Every UiState set on state is
 * followed by ClearEvent, so the value LiveData keeps is neutral and a reattached observer does
 * not replay an old event. Most requests are tracked in compositeDisposable, and getAdsFreshModel
 * alone reports through caller-supplied callbacks.
 */
package id.co.cyvaren.presentation.gardevo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.cctv.viewmodel.CctvViewModel2
import app.download.CallbackAdapter
import app.listeners.BaseViewModel
import cctv.ads.CctvAdsRepository
import data.model.AdsDataModel as AdsDataModel2
import app.cctv.data.CctvLocalDataSource
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.request.cctv.RequestCctvFavorite
import app.rx.applySchedulers
import app.mapper.UserMapper
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.cctv.CctvDomainModel
import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel
import extensions.observe
import logging.Logger2
import app.rx.withSchedulers as fetch
import rx.state.Resource

class GardeVoViewModel(
    private val cctvInteractor: UserSession,
    private val cctvRepository: CctvViewModel2,
    private val favoriteInteractor: CctvAdsRepository,
    private val preferences: CctvLocalDataSource
) : BaseViewModel() {
    /**
     * setValue must run on the main thread, so every write here happens inside LiveData observers
     * or subscriptions that switch schedulers through fetch or applySchedulers.
     */
    var state = MutableLiveData<UiState>()

    override fun attachOwner(owner: LifecycleOwner) = with(owner) {
        observe(cctvRepository.gardeVo) {
            when (it) {
                is Resource.Success -> {
                    state.setValue(UiState.ShowCctvNearMe(it.data))
                    state.setValue(UiState.ClearEvent)
                }

                is Resource.Failure -> {
                    // When handleErrorCode returns false, this failure produces no toast and no
                    // UiState at all.
                    if (handleErrorCode(it.code, it.message)) {
                        // The failure is reported twice: as a toast through the inherited
                        // ViewState channel, and as OnFailedCctvNear carrying the code so the
                        // screen can react to it.
                        postState(ViewState.ShowToast(it.message))
                        state.setValue(
                            UiState.OnFailedCctvNear(
                                it.message,
                                it.code
                            )
                        )
                        state.setValue(UiState.ClearEvent)
                    }
                }

                else -> {}
            }
        }
        observe(cctvRepository.cctvData) {
            when (it) {
                is Resource.Success -> {
                    // The unchecked cast on the next line assumes a successful cctvData result
                    // always holds a CctvData and throws ClassCastException otherwise.
                    handleResult(it)
                    showGardeVo(it.data as CctvData)

                }
                is Resource.Failure -> {
                    showMessage(it.message)
                }

                else -> {}
            }
        }

        observe(cctvRepository.favouriteState) {
            when (it) {
                is Resource.Success -> {
                    handleFavorite(it.data as CctvFavoriteDomainModel)
                }
                is Resource.Failure -> {
                    // Hides the loading that setCctvFavorite posted, then resets the favourite
                    // indicator to false because the server's answer is unknown.
                    postState(ViewState.HideLoading)

                    postState(ViewState.ShowOkDialog(it.message))
                    state.setValue(UiState.IsCctvFavourite(false))

                    state.setValue(UiState.ClearEvent)
                }
                else -> {}
            }
        }

        observe(favoriteInteractor.getGardeVoBannerResult()) {
            when (it) {
                is Resource.Success -> {
                    state.setValue(UiState.ShowAdsBanner(it.data))
                    state.setValue(UiState.ClearEvent)
                }
                is Resource.Failure -> {
                    postState(ViewState.ShowToast(it.message))
                    // On failure the banner is hidden rather than left showing an older ad.
                    state.setValue(UiState.HideAdsBanner)
                    state.setValue(UiState.ClearEvent)
                }
                else -> {}
            }
        }
        observe(cctvRepository.cctvResponse) {
            when (it) {
                is Resource.Success -> {
                    // A toast appears only when the response carries a message, so a success with
                    // no message changes nothing on screen.
                    if (BaseResponse.getMessage(it.data) != null) {
                        postState(ViewState.ShowToast(BaseResponse.getMessage(it.data) ?: ""))
                    }
                }

                is Resource.Failure ->{
                    // A failed view report is only logged and leaves the UI untouched.
                    Logger2.i("Reach CCTV Failed : ${it.message}")
                }

                else -> {}
            }
        }
    }

    fun loadCctvs() {

        // The Boolean emitted by loadLocal becomes ShowPremium, so the screen learns whether the
        // user is premium.
        preferences.loadLocal("")
            .fetch()
            .subscribe { state.setValue(UiState.ShowPremium(it)) }
    }

    private fun showGardeVo(data: CctvData) {
        // Resets to Idle before the detail, so the loading state from loadGardeVo is replaced.
        state.setValue(UiState.Idle)
        state.setValue(UiState.ClearEvent)
        state.setValue(UiState.ShowGardeVo(data))
        state.setValue(UiState.ClearEvent)
    }

    /**
     * Mirrors showGardeVo: Idle replaces the loading state from loadGardeVo, then the failure
     * message is emitted.
     */
    private fun showMessage(message: String) {
        state.setValue(UiState.Idle)
        state.setValue(UiState.ClearEvent)
        state.setValue(UiState.OnGetDetailCctvFailed(message))
        state.setValue(UiState.ClearEvent)
    }

    fun loadGardeVo(request: RequestCctv) {
        // Loading is shown before the request; the result arrives through the cctvData observer,
        // and the view is reported to the server (its answer reaches the cctvResponse observer).
        state.setValue(UiState.ShowLoading)
        state.setValue(UiState.ClearEvent)
        // Both calls receive the same request, so the detail and the view report always refer to
        // the same camera.
        cctvRepository.loadCctvData(compositeDisposable, request)
        cctvRepository.loadCctvResponse(compositeDisposable, request)
    }

    val sessionManager: UserSession
        get() = cctvInteractor

    fun loadCctvNearMe(request: RequestCctv) {
        // The result arrives through the gardeVo observer as ShowCctvNearMe or OnFailedCctvNear.
        cctvRepository.loadGardeVo(compositeDisposable, request)
    }

    fun setCctvFavorite(request: RequestCctvFavorite) {
        // The loading posted here is cleared in handleFavorite or in the favouriteState failure
        // branch.
        postState(ViewState.Loading)
        compositeDisposable.add(
            cctvRepository.requestFavorite(request).applySchedulers().subscribe(CallbackAdapter(this))
        )
    }

    fun loadAdsBanner(deviceId: String) {
        // The user is converted by UserMapper first; the result arrives through the
        // getGardeVoBannerResult observer.
        favoriteInteractor.fetchGardeVoBanner(
            compositeDisposable,
            deviceId,
            UserMapper.map(cctvInteractor.getUser())
        )
    }

    /** Fetches the "view-cctv-ads" ad shown before the stream; without one the player falls back to AdMob. */
    fun getAdsFreshModel(
        deviceId: String,
        onSuccess: (AdsDataModel2) -> Unit,
        onShowAdmob: () -> Unit
    ) {
        // Both a non-Success resource and a stream error lead to onShowAdmob, so each emission
        // runs exactly one of the two callbacks.
        compositeDisposable.add(
            favoriteInteractor.fetchCctvAds(deviceId, UserMapper.map(cctvInteractor.getUser())).fetch()
                .subscribe({ if (it is Resource.Success) onSuccess(it.data) else onShowAdmob() }, { onShowAdmob() })
        )
    }

    /**
     * For example, favorite = true gives HideLoading, ShowFavoriteAdded, ClearEvent,
     * IsCctvFavourite(true), ClearEvent; false gives the same sequence with ShowFavoriteRemoved.
     */
    fun handleFavorite(it: CctvFavoriteDomainModel) {
        val isFavourite = it.favorite
        if (isFavourite) {
            postState(ViewState.HideLoading)
            state.setValue(UiState.ShowFavoriteAdded)
            state.setValue(UiState.ClearEvent)
        } else {
            postState(ViewState.HideLoading)
            state.setValue(UiState.ShowFavoriteRemoved)
            state.setValue(UiState.ClearEvent)
        }
        state.setValue(UiState.IsCctvFavourite(isFavourite))
        state.setValue(UiState.ClearEvent)
    }

    /**
     * Data classes carry payloads for the screen, while objects such as ClearEvent and Idle mark
     * transitions with no data.
     */
    sealed class UiState {

        data class IsCctvFavourite(val isFavourite: Boolean) : UiState()
        object ShowFavoriteAdded : UiState()
        object ShowFavoriteRemoved : UiState()
        object ClearEvent : UiState()
        object Idle : UiState()
        data class OnFailedCctvNear(val message: String,val code:Int) : UiState()

        data class ShowDialogPremium(val message: String) : UiState()

        data class OnGetDetailCctvFailed(val message: String) : UiState()
        data class ShowCctvNearMe(val data: CctvDomainModel) : UiState()
        data class ShowAdsBanner(val data: AdsDataModel2) : UiState()
        object HideAdsBanner : UiState()

        data class ShowGardeVo(val cctvData: CctvData) : UiState()
        /**
         * Defaults to false, so ShowVideoAdd() with no argument means the video ad is not
         * mandatory.
         */
        data class ShowVideoAdd(val isMustShow: Boolean = false) : UiState()
        object ResetState : UiState()

        object ShowLoading : UiState()


        data class ShowPremium(val isPremium: Boolean) : UiState()
    }
}
