/*
 * Turns the shared loader's cctvHistory resource stream into UiState for the nearby-CCTV fragment
 * and forwards load requests to that loader with this ViewModel's compositeDisposable. Results
 * reach uiState only after attachOwner has started observing cctvHistory with a lifecycle owner.
 */
package id.co.cyvaren.presentation.cctvaroundyou

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import app.cctv.viewmodel.CctvViewModel2
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.observe
import id.co.obtedex.model.request.cctv.RequestCctv
import id.co.obtedex.model.response.cctv.CctvDomainModel
import javax.inject.Inject
import rx.state.Resource

@HiltViewModel
class CctvAroundYouViewModel @Inject constructor(
    private val cctvRepository: UserSession,
    private val cctvLoader: CctvViewModel2
) : BaseViewModel() {

    sealed class UiState {
        data class DataCctvNearMe(val data: CctvDomainModel) : UiState()
        object Completed : UiState()
    }

    var uiState = MutableLiveData<UiState>()

    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(cctvLoader.cctvHistory) { resource ->
            if (resource is Resource.Success<*>) {
                uiState.value = UiState.DataCctvNearMe(data = resource.data as CctvDomainModel)
                // setValue dispatches synchronously, so active observers see DataCctvNearMe and
                // then Completed; an inactive observer later receives only Completed.
                uiState.value = UiState.Completed
            } else if (resource is Resource.Failure) {
                // A failure only posts a toast with the resource message; uiState is untouched, so
                // the fragment keeps its current items.
                postState(ViewState.ShowToast(resource.message))
            }
        }
    }

    fun loadCctvHistory(request: RequestCctv) {
        cctvLoader.loadCctvHistory(compositeDisposable, request)
    }
}
