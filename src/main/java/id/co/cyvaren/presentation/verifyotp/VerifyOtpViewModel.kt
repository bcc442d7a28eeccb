/*
 * Relays OtpRepository results to VerifyOtpActivity. attachOwner subscribes the given lifecycle
 * owner to two repository LiveData streams, one for OTP send results and one for verification
 * results. Each handled result first posts HideLoading, then either sets uiState or posts a toast
 * or dialog through BaseViewModel. A successful verification also stores the returned apiToken in
 * tokenStore. Nothing reaches uiState until attachOwner has been called.
 */
package id.co.cyvaren.presentation.verifyotp

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import extensions.observe
import dagger.hilt.android.lifecycle.HiltViewModel
import feature.otp.OtpRepository
import id.co.obtedex.model.response.otp.OtpData
import javax.inject.Inject
import rx.state.OtpUiState
import rx.state.Resource

@HiltViewModel
class VerifyOtpViewModel @Inject constructor(
    val tokenStore: UserSession,
    val otpRepository: OtpRepository
) : BaseViewModel() {

    /**
     * Set through value, which works because the LiveData observer callbacks that assign it run on
     * the main thread.
     */
    var uiState = MutableLiveData<UiState>()

    /**
     * Each call adds new observers, tied to the owner's lifecycle.
     */
    override fun attachOwner(owner: LifecycleOwner) {
        otpRepository.apply {
            owner.observe(getOtpLiveData()) { state ->
                when (state) {
                    is OtpUiState.Sent -> {
                        postState(ViewState.HideLoading)
                        // Carries the new OtpData so the activity can store its token and restart
                        // the countdown.
                        uiState.value = UiState.RequestOtpSuccess(state.otpData)
                    }

                    is OtpUiState.Error -> {
                        postState(ViewState.HideLoading)
                        // Reported twice: as a toast here and as RequestOtpFailed, which lets the
                        // activity offer resend again.
                        postState(ViewState.ShowToast(state.message))
                        uiState.value = UiState.RequestOtpFailed(state.message)
                    }

                    is OtpUiState.Conflict -> {
                        postState(ViewState.HideLoading)
                        uiState.value = UiState.RequestOtpConcurrent(state.message)
                    }

                    else -> {}
                }
            }

            owner.observe(getOtpDataLiveData()) { resource ->
                when (resource) {
                    is Resource.Success -> {
                        postState(ViewState.HideLoading)
                        val apiToken = resource.data.apiToken
                        // Updates when a refresh token is already held, otherwise saves the token
                        // as new.
                        if (tokenStore.refreshToken != null) {
                            tokenStore.updateToken(apiToken)
                        } else {
                            tokenStore.saveToken(apiToken)
                        }
                        uiState.value = UiState.VerifySuccess
                        // Reset right after success, so an observer attaching later receives Idle,
                        // which the activity ignores, rather than VerifySuccess again.
                        uiState.value = UiState.Idle
                    }

                    is Resource.Failure -> {
                        postState(ViewState.HideLoading)
                        val message = resource.message
                        val code = resource.code

                        // Only code 4013 reaches the activity, as VerifyOtpFailed with its retry
                        // dialog. Code 0 becomes a toast, and any other code becomes an OK dialog.
                        when (code) {
                            0 -> {
                                postState(ViewState.ShowToast(message))
                            }
                            4013 -> {
                                uiState.value = UiState.VerifyOtpFailed(message)
                            }
                            else -> {
                                postState(ViewState.ShowOkDialog(message))
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * States the activity reacts to. Idle falls into its else branch and changes nothing.
     */
    sealed class UiState {
        object Idle : UiState()
        object VerifySuccess : UiState()
        data class VerifyOtpFailed(val message: String) : UiState()
        data class RequestOtpSuccess(val otpData: OtpData) : UiState()
        data class RequestOtpFailed(val message: String) : UiState()
        data class RequestOtpConcurrent(val message: String) : UiState()
    }
}
