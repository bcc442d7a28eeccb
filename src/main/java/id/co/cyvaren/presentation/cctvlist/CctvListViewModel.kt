/*
 * Turns the repository's LiveData results into one uiState stream for the camera list screen. Both
 * repository observers are registered only in attachOwner, so results are translated only after it
 * has been called with a lifecycle owner. The fragment also writes CctvListLoading and
 * ShowDialogPremium straight into uiState, so that LiveData carries states set from both sides.
 */
package id.co.cyvaren.presentation.cctvlist

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.observe
import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel
import id.co.obtedex.model.response.cctv.v2.CctvItemDomain
import javax.inject.Inject
import app.cctv.viewmodel.CctvViewModel2
import rx.state.Resource

@HiltViewModel
class CctvListViewModel @Inject constructor(val repository: CctvViewModel2) : BaseViewModel() {

    var uiState = MutableLiveData<CctvListUiState>()

    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(repository.cctvItem) {
            when (it) {
                is Resource.Success -> {
                    val response = it.data
                    postState(ViewState.HideLoading)
                    // Success hides loading and always marks the result as not a search, even when
                    // the request carried a keyword.
                    uiState.value = CctvListUiState.PopulateCCTV(response, false)
                }

                is Resource.Failure -> {
                    // No HideLoading is posted here; the failure reaches the fragment only as
                    // OnFailedCctv with its message and code.
                    uiState.value = CctvListUiState.OnFailedCctv(it.message, it.code)
                }

                else -> {}
            }
        }

        // Favorite results hide loading on both success and failure; a failure surfaces only as a
        // toast with its message.
        owner.observe(repository.favouriteState) {
            when (it) {
                is Resource.Success -> {
                    postState(ViewState.HideLoading)
                    uiState.value = CctvListUiState.OnSuccessCctvFavorite(it.data)
                }

                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowToast(it.message))
                }

                else -> {}
            }
        }
    }

    /**
     * States the fragment reacts to; CctvListLoading is an object because it carries no data.
     */
    sealed class CctvListUiState {
        data class PopulateCCTV(val data: CctvItemDomain, val isSearch: Boolean) : CctvListUiState()
        data class OnSuccessCctvFavorite(val data: CctvFavoriteDomainModel) : CctvListUiState()
        data class OnFailedCctv(val message: String, val code: Int) : CctvListUiState()
        data class ShowDialogPremium(val message: String) : CctvListUiState()
        object CctvListLoading : CctvListUiState()
    }

}
