package id.co.cyvaren.presentation.linkweb

import androidx.lifecycle.p_2
import androidx.lifecycle.w_2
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
     * Result states for the link-web list and disconnect calls. This class never emits Initial.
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

    var uiState: w_2<UiState> = w_2()

    override fun attachOwner(owner: p_2) {
        // Loading emits nothing. Each result is followed by Idle, ProgressHidden, Idle in that
        // order, so observers always see the result before those states.
        observe(owner, deviceUseCase.getLinkWebList()) { state ->
            when (state) {
                is Resource.Loading -> {
                }

                is Resource.Failure -> {
                    uiState.m(UiState.OnListLinkWebFailed(state.message, state.code))
                    uiState.m(UiState.Idle)
                    uiState.m(UiState.ProgressHidden)
                    uiState.m(UiState.Idle)
                }

                is Resource.Success -> {
                    uiState.m(UiState.OnListLinkWebSuccess(state.data))
                    uiState.m(UiState.Idle)
                    uiState.m(UiState.ProgressHidden)
                    uiState.m(UiState.Idle)
                }
            }
        }

        // Same emission order as the list call, for disconnect results.
        observe(owner, deviceUseCase.disconnectDevice()) { state ->
            when (state) {
                is Resource.Loading -> {
                }

                is Resource.Failure -> {
                    uiState.m(UiState.OnDisconnectLinkWebFailed(state.message, state.code))
                    uiState.m(UiState.Idle)
                    uiState.m(UiState.ProgressHidden)
                    uiState.m(UiState.Idle)
                }

                is Resource.Success -> {
                    // Success carries a fixed message, and none of the response data is passed on.
                    uiState.m(UiState.OnDisconnectinkWebSuccess("Disconnect device successfully"))
                    uiState.m(UiState.Idle)
                    uiState.m(UiState.ProgressHidden)
                    uiState.m(UiState.Idle)
                }
            }
        }
    }
}
