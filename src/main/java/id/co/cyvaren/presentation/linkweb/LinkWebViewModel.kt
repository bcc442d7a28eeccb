/*
 * Turns two streams from deviceUseCase, the link web list and the disconnect result, into UiState
 * values on uiState once attachOwner is called with a lifecycle owner. Loading emissions are
 * ignored. Each finished Resource pushes a result state, then Idle, ProgressHidden and Idle, in
 * that order.
 */
package id.co.cyvaren.presentation.linkweb

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import extensions.observe
import id.co.obtedex.model.response.linkweb.LinkWebDataModel
import rx.state.Resource
import api.UserSession
import usecase.LinkWebUseCase
import app.listeners.BaseViewModel

class LinkWebViewModel(
    val linkWebUseCase: UserSession,
    val deviceUseCase: LinkWebUseCase
) : BaseViewModel() {

    /**
     * Result states carry the failure message and code from the Resource. Initial, Idle and
     * ProgressHidden carry no data.
     */
    sealed class UiState {
        object Initial : UiState()
        object ProgressHidden : UiState()
        object Idle : UiState()
        data class OnListLinkWebSuccess(val data: List<LinkWebDataModel>) : UiState()
        data class OnListLinkWebFailed(val message: String, val code: Int) : UiState()
        data class OnDisconnectinkWebSuccess(val message: String) : UiState()
        data class OnDisconnectLinkWebFailed(val message: String, val code: Int) : UiState()
    }

    /**
     * Written with setValue, so the callbacks must run on the main thread. An observer attached
     * later gets only the last value, which after any result is Idle.
     */
    var uiState: MutableLiveData<UiState> = MutableLiveData()

    /**
     * Both subscriptions live as long as the owner, so calling this again with another owner adds
     * a second pair of observers.
     */
    override fun attachOwner(owner: LifecycleOwner) {
        observe(owner, deviceUseCase.getLinkWebList()) { state ->
            when (state) {
                is Resource.Loading -> {
                }

                is Resource.Failure -> {
                    uiState.setValue(UiState.OnListLinkWebFailed(state.message, state.code))
                    // Ending on Idle keeps a one-shot result from being delivered again to an
                    // observer that re-subscribes.
                    uiState.setValue(UiState.Idle)
                    uiState.setValue(UiState.ProgressHidden)
                    uiState.setValue(UiState.Idle)
                }

                is Resource.Success -> {
                    uiState.setValue(UiState.OnListLinkWebSuccess(state.data))
                    uiState.setValue(UiState.Idle)
                    uiState.setValue(UiState.ProgressHidden)
                    uiState.setValue(UiState.Idle)
                }
            }
        }

        observe(owner, deviceUseCase.disconnectDevice()) { state ->
            when (state) {
                is Resource.Loading -> {
                }

                is Resource.Failure -> {
                    uiState.setValue(UiState.OnDisconnectLinkWebFailed(state.message, state.code))
                    uiState.setValue(UiState.Idle)
                    uiState.setValue(UiState.ProgressHidden)
                    uiState.setValue(UiState.Idle)
                }

                is Resource.Success -> {
                    // The success text is fixed here rather than taken from the Resource data.
                    uiState.setValue(UiState.OnDisconnectinkWebSuccess("Disconnect device successfully"))
                    uiState.setValue(UiState.Idle)
                    uiState.setValue(UiState.ProgressHidden)
                    uiState.setValue(UiState.Idle)
                }
            }
        }
    }
}
