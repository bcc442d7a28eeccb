/*
 * Turns the use case's gardeVo and favouriteList results into states for the nearby-CCTV fragment.
 * Each state is followed at once by Reset, so the value LiveData keeps is one the fragment
 * ignores. That way a re-attached observer does not replay a list, failure or favorite event. A
 * failed favorite request hides loading, shows a toast with its message and emits Idle, which
 * makes the fragment reload from page 1.
 */
package id.co.cyvaren.presentation.cctvnear

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.cctv.usecase.CctvUseCase
import app.listeners.BaseViewModel
import rx.state.Resource
import extensions.observe
import id.co.obtedex.model.response.cctv.CctvDomainModel
import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel

class CctvNearViewModel(
    val userSession: UserSession,
    val cctvUseCase: CctvUseCase
) : BaseViewModel() {

    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(cctvUseCase.gardeVo) { result ->
            when (result) {
                is Resource.Success -> {
                    state.value = ViewState.PopulateMaps(result.data)
                    state.value = ViewState.Reset
                }

                is Resource.Failure ->
                    emitState(ViewState.OnFailedInbox(result.message, result.code))

                else -> {}
            }
        }

        owner.observe(cctvUseCase.favouriteList) { result ->
            when (result) {
                is Resource.Success -> {
                    postState(BaseViewModel.ViewState.HideLoading)
                    emitState(ViewState.OnSuccessCctvFavorite(result.data))
                }

                is Resource.Failure -> {
                    postState(BaseViewModel.ViewState.HideLoading)
                    postState(BaseViewModel.ViewState.ShowToast(result.message))
                    emitState(ViewState.Idle)
                }

                else -> {}
            }
        }
    }

    var state: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Both assignments use value, so callers must be on the main thread. An active observer
     * receives newState and then Reset.
     */
    private fun emitState(newState: ViewState) {
        state.value = newState
        state.value = ViewState.Reset
    }


    sealed class ViewState {
        object Loading: ViewState()
        object Reset: CctvNearViewModel.ViewState()
        data class OnFailedInbox(val message: String, val code: Int): ViewState()

        object Idle: ViewState()

        object NeedSubscription: ViewState()
        data class PopulateMaps(
            val data: CctvDomainModel
        ): ViewState()
        data class OnSuccessCctvFavorite(val data: CctvFavoriteDomainModel): ViewState()
    }

}
