/*
 * Maps CCTV results from the use case's cctvNearMe and cctvNearby streams onto map view states. A
 * success on either stream goes through populateMaps, and the flag is true only for cctvNearby. A
 * failure on either stream posts HideLoading and then a toast with the failure message. searchCctv
 * posts Loading and asks the use case for nearby CCTVs matching a keyword; that result comes back
 * through the cctvNearby observer set up in attachOwner.
 */
package id.co.cyvaren.presentation.cctvmaps

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.cctv.usecase.CctvUseCase
import app.listeners.BaseViewModel
import rx.state.Resource
import extensions.observe
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.response.cctv.CctvDomainModel

class CctvMapsViewModel(
    val useCase: CctvUseCase,
) : BaseViewModel() {

    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(useCase.cctvNearMe) { result->
            when (result) {
                is Resource.Success -> populateMaps(result.data, false)
                is Resource.Failure -> {
                    postState(BaseViewModel.ViewState.HideLoading)
                    postState(BaseViewModel.ViewState.ShowToast(result.message))
                }
                else -> {}
            }
        }

        owner.observe(useCase.cctvNearby) { result->
            when (result) {
                is Resource.Success -> populateMaps(result.data, true)
                is Resource.Failure -> {
                    postState(BaseViewModel.ViewState.HideLoading)
                    postState(BaseViewModel.ViewState.ShowToast(result.message))
                }
                else -> {}
            }
        }
    }

    var state: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Sets state three times in a row through value, so it must run on the main thread. An active
     * observer sees each value in turn, while one attaching later gets only Done. An empty result
     * list emits Loading instead of PopulateMaps, so nothing is drawn on the map.
     */
    private fun populateMaps(
        data: CctvDomainModel,
        isSearch: Boolean
    ) {
        if (data.data.isEmpty()) {
            postState(BaseViewModel.ViewState.HideLoading)
            state.value = ViewState.Loading
        } else state.value = ViewState.PopulateMaps(data, isSearch)
        state.value = ViewState.Done
    }

    fun searchCctv(keyword: String) {
        postState(BaseViewModel.ViewState.Loading)
        val cctv = RequestCctv(keyword = keyword)
        useCase.loadCctvNearby(compositeDisposable, cctv)
    }

    sealed class ViewState {
        object Loading: ViewState()
        data class PopulateMaps(
            val data: CctvDomainModel,
            val isSearch: Boolean
        ): ViewState()
        object Done: ViewState()
    }

}
