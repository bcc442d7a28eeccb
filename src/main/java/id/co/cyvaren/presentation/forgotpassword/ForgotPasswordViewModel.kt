/*
 * Sends a forgot-password request for an email and turns the use case's result into loading
 * changes and a UiState. forgotPassword posts Loading and then starts the request. attachOwner
 * maps Success to HideLoading plus Success, and Failure to HideLoading plus ForgotPasswordFailed
 * carrying the failure's message. Other Resource states are ignored, and nothing reaches uiState
 * before attachOwner runs.
 */
package id.co.cyvaren.presentation.forgotpassword

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import app.listeners.BaseViewModel.ViewState
import extensions.observe
import id.co.obtedex.model.request.password.ForgotPasswordRequest
import password.ForgotPasswordUseCase
import rx.state.Resource

class ForgotPasswordViewModel(
    private val forgotPasswordUseCase: ForgotPasswordUseCase
) : BaseViewModel() {
    var uiState = MutableLiveData<UiState>()

    sealed class UiState {
        object Success: UiState()
        data class ForgotPasswordFailed(val message: String): UiState()
    }

    fun forgotPassword(email: String) {
        val request = ForgotPasswordRequest(email)
        // Loading is posted before the request starts, and both result branches post HideLoading.
        postState(ViewState.Loading)
        forgotPasswordUseCase.execute(compositeDisposable, request)
    }

    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(forgotPasswordUseCase.observeResult()) {
            when(it) {
                is Resource.Success -> {
                    postState(ViewState.HideLoading)
                    uiState.setValue(UiState.Success)
                }
                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    uiState.setValue(UiState.ForgotPasswordFailed(it.message))
                }
                else -> {}
            }
        }
    }

}
