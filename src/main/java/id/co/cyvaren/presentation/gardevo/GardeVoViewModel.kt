package id.co.cyvaren.presentation.gardevo

import androidx.lifecycle.p_2
import androidx.lifecycle.w_2
import api.UserSession
import app.cctv.viewmodel.CctvViewModel2
import app.listeners.BaseViewModel
import cctv.ads.CctvAdsRepository
import data.model.AdsDataModel2
import datasource.CctvLocalDataSource
import id.co.obtedex.model.BaseResponse
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.cctv.CctvDomainModel
import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel
import livedata.observe
import logging.Logger2
import reactive.fetch
import rx.state.Resource

class GardeVoViewModel(
    private val cctvInteractor: UserSession,
    private val cctvRepository: CctvViewModel2,
    private val favoriteInteractor: CctvAdsRepository,
    private val preferences: CctvLocalDataSource
) : BaseViewModel() {
    var state = w_2<UiState>()

    /**
     * Wires five result streams to UI or view states; any Resource other than Success or Failure
     * is ignored.
     */
    override fun attachOwner(owner: p_2) = with(owner) {
        observe(cctvRepository.gardeVo) {
            when (it) {
                is Resource.Success -> {
                    state.m(UiState.ShowCctvNearMe(it.data))
                    state.m(UiState.ClearEvent)
                }

                is Resource.Failure -> {
                    // A failure is shown only when handleErrorCode returns true; otherwise it
                    // produces no toast and no state.
                    if (handleErrorCode(it.code, it.message)) {
                        postState(ViewState.ShowToast(it.message))
                        state.m(
                            UiState.OnFailedCctvNear(
                                it.message,
                                it.code
                            )
                        )
                        // Every event pushed to state is followed by ClearEvent; keep this pairing
                        // when adding new events.
                        state.m(UiState.ClearEvent)
                    }
                }

                else -> {}
            }
        }
        observe(cctvRepository.cctvData) {
            when (it) {
                is Resource.Success -> {
                    handleResult(it.data)
                    // Precondition: the success payload must be a CctvData, or this cast throws.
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
                    // The success payload must be a CctvFavoriteDomainModel, or this cast throws.
                    handleFavorite(it.data as CctvFavoriteDomainModel)
                }
                is Resource.Failure -> {
                    postState(ViewState.HideLoading)

                    postState(ViewState.ShowOkDialog(it.message))
                    // On failure the favourite flag is forced to false, whatever it was before.
                    state.m(UiState.IsCctvFavourite(false))

                    state.m(UiState.ClearEvent)
                }
                else -> {}
            }
        }

        observe(favoriteInteractor.gardeVoBannerResult) {
            when (it) {
                is Resource.Success -> {
                    state.m(UiState.ShowAdsBanner(it.data))
                    state.m(UiState.ClearEvent)
                }
                is Resource.Failure -> {
                    postState(ViewState.ShowToast(it.message))
                    state.m(UiState.HideAdsBanner)
                    state.m(UiState.ClearEvent)
                }
                else -> {}
            }
        }
        observe(cctvRepository.cctvResponse) {
            when (it) {
                is Resource.Success -> {
                    // A toast appears only when the response carries a message.
                    if (BaseResponse.getMessage(it.data) != null) {
                        postState(ViewState.ShowToast(BaseResponse.getMessage(it.data) ?: ""))
                    }
                }

                is Resource.Failure ->{
                    // This failure is only logged and never reaches the UI.
                    Logger2.i("Reach CCTV Failed : ${it.message}")
                }

                else -> {}
            }
        }
    }

    fun loadCctvs() {

        preferences.loadLocal("")
            .fetch()
            .subscribe { state.m(UiState.ShowPremium(it)) }
    }

    private fun showGardeVo(data: CctvData) {
        // Resets to Idle before the detail, so the loading state from loadGardeVo is replaced.
        state.m(UiState.Idle)
        state.m(UiState.ClearEvent)
        state.m(UiState.ShowGardeVo(data))
        state.m(UiState.ClearEvent)
    }

    private fun showMessage(message: String) {
        state.m(UiState.Idle)
        state.m(UiState.ClearEvent)
        state.m(UiState.OnGetDetailCctvFailed(message))
        state.m(UiState.ClearEvent)
    }

    fun loadGardeVo(request: RequestCctv) {
        // Loading is shown before the request; the result arrives through the cctvData observer.
        state.m(UiState.ShowLoading)
        state.m(UiState.ClearEvent)
        cctvRepository.loadCctvData(compositeDisposable, request)
    }

    fun handleFavorite(it: CctvFavoriteDomainModel) {
        val isFavourite = it.favorite
        if (isFavourite) {
            // HideLoading is posted on both branches, before the added or removed message.
            postState(ViewState.HideLoading)
            state.m(UiState.ShowFavoriteAdded)
            state.m(UiState.ClearEvent)
        } else {
            postState(ViewState.HideLoading)
            state.m(UiState.ShowFavoriteRemoved)
            state.m(UiState.ClearEvent)
        }
        // The flag is set after the message, so it is the last non-clear state pushed.
        state.m(UiState.IsCctvFavourite(isFavourite))
        state.m(UiState.ClearEvent)
    }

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
        data class ShowVideoAdd(val isMustShow: Boolean = false) : UiState()
        object ResetState : UiState()

        object ShowLoading : UiState()


        data class ShowPremium(val isPremium: Boolean) : UiState()
    }
}
