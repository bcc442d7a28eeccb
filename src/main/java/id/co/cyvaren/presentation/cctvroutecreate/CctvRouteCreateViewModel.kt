/*
 * Drives a CCTV route creation screen from five repository LiveData streams, turning each result
 * into a run of UiState values in state, plus loading and toast signals through the inherited
 * postState. fetchRoute starts the flow: it shows progress, hides the map and error view, then
 * asks the repository for the CCTV list, whose answer arrives on the first observed stream. The
 * other four streams carry route and route-list results; their handlers react but start no
 * requests here.
 */
package id.co.cyvaren.presentation.cctvroutecreate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import rx.state.Resource
import extensions.observe
import feature.cctv.CctvRouteRepository
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.cctv.CctvDomainModel
import id.co.obtedex.model.response.cctv.CctvRouteData
import id.co.obtedex.model.response.route.RouteResponse

class CctvRouteCreateViewModel(
    val routeUseCase: CctvRouteRepository
) : BaseViewModel() {

    override fun attachOwner(owner: LifecycleOwner) {
        // On either outcome the visibility flags are set first, then the payload or error text,
        // and Navigate comes last, so the layout is settled before observers are told to move on.
        observe(owner, routeUseCase.getCctvLiveData()) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // The success payload wraps the camera list in its own data field, which is
                    // the list PopulateCctvToMap takes.
                    val data = resource.data.data
                    state.setValue(UiState.ShowProgressBar(false))
                    state.setValue(UiState.ShowMap(true))
                    state.setValue(UiState.ShowErrorView(false))
                    state.setValue(UiState.PopulateCctvToMap(data))
                    state.setValue(UiState.Navigate)
                }
                is Resource.Failure -> {
                    val message = resource.message
                    state.setValue(UiState.ShowProgressBar(false))
                    state.setValue(UiState.ShowMap(false))
                    state.setValue(UiState.ShowErrorView(true))
                    state.setValue(UiState.SetErrorView(message))
                    state.setValue(UiState.Navigate)
                }
                else -> {}
            }
        }
        // A parsed route goes out whole as ParseRoute, while a failure shows no message and only
        // emits Reset.
        observe(owner, routeUseCase.getRouteResponseLiveData()) { resource ->
            when (resource) {
                is Resource.Success -> {
                    val origin = resource.data
                    // HideLoading goes through the base class's ViewState channel, not through
                    // state, so it must be observed separately.
                    postState(ViewState.HideLoading)
                    state.setValue(UiState.ParseRoute(origin))
                }
                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    state.setValue(UiState.Reset)
                }
                else -> {}
            }
        }
        // Success here and on the detail stream below ends in Dismiss, and failures surface only
        // as a toast with the repository's message.
        observe(owner, routeUseCase.getRouteLiveData()) { resource->
            when (resource) {
                is Resource.Success -> {
                    val origin = resource.data
                    postState(ViewState.HideLoading)
                    state.setValue(UiState.Dismiss)
                }
                is Resource.Failure -> {
                    val message = resource.message
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(message))
                }
                else -> {}
            }
        }
        observe(owner, routeUseCase.getRouteDetailLiveData()) { resource->
            when (resource) {
                is Resource.Success -> {
                    val origin = resource.data
                    postState(ViewState.HideLoading)
                    state.setValue(UiState.Dismiss)
                }
                is Resource.Failure -> {
                    val message = resource.message
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(message))
                }
                else -> {}
            }
        }
        // This stream carries a single CctvRouteData and is handled like the CCTV list, with the
        // same visibility steps and trailing Navigate but the route detail as payload.
        observe(owner, routeUseCase.getRouteListLiveData()) { resource ->
            when (resource) {
                is Resource.Success -> {
                    val origin = resource.data
                    state.setValue(UiState.ShowProgressBar(false))
                    state.setValue(UiState.ShowMap(true))
                    state.setValue(UiState.ShowErrorView(false))
                    state.setValue(UiState.SetCctvRouteDetailData(origin))
                    state.setValue(UiState.Navigate)
                }
                is Resource.Failure -> {
                    val message = resource.message
                    state.setValue(UiState.ShowProgressBar(false))
                    state.setValue(UiState.ShowMap(false))
                    state.setValue(UiState.ShowErrorView(true))
                    state.setValue(UiState.SetErrorView(message))
                    state.setValue(UiState.Navigate)
                }
                else -> {}
            }
        }
    }

    fun fetchRoute()
    {
        // Progress is shown and the other views are hidden before the request, so the screen stays
        // in a loading layout until a handler above replaces it.
        state.setValue(UiState.ShowProgressBar(true))
        state.setValue(UiState.ShowMap(false))
        state.setValue(UiState.ShowErrorView(false))
        // The inherited compositeDisposable goes to the repository call. The result is not
        // returned here but arrives on the getCctvLiveData stream.
        routeUseCase.fetchCctvList(compositeDisposable)
    }

    /**
     * Each value is one instruction, and handlers emit several in a row, so observers must act on
     * every one rather than only the latest.
     */
    sealed class UiState {
        data class ShowMap(val isShown: Boolean) : UiState()
        data class ShowProgressBar(val isShown: Boolean) : UiState()
        data class ShowErrorView(val isShown: Boolean) : UiState()
        data class PopulateCctvToMap(val data: List<CctvData>) : UiState()
        data class SetCctvRouteDetailData(val data: CctvRouteData) : UiState()
        data class SetErrorView(val errorTitle: String) : UiState()
        data class ParseRoute(val data: RouteResponse) : UiState()
        object Reset : UiState()
        object Navigate : UiState()
        object Dismiss : UiState()
    }

    var state = MutableLiveData<UiState>()
}
