/*
 * Watches the profile use case's load and update results once attachOwner is called, and turns
 * each one into loading-state posts and values on uiState for the screen to observe. A loaded
 * profile becomes ResultDataUser. A successful update first writes the returned user and several
 * flags into the session, then emits SuccessUpdateData, Finished and Idle in that order. A load
 * failure goes to handleErrorCode, while an update failure hides loading, shows the message in a
 * dialog and resets to Idle.
 */
package id.co.cyvaren.presentation.editprofile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import app.listeners.BaseViewModel.ViewState
import extensions.observe
import id.co.obtedex.model.response.account.User
import profile.ProfileUseCase
import rx.state.Resource

class EditProfileViewModel(
    private val profileEditor: UserSession,
    val profileUseCases: ProfileUseCase
) : BaseViewModel() {
    /**
     * Has no value until a result arrives, since only the observers in attachOwner set it.
     */
    var uiState = MutableLiveData<UiState>()

    sealed class UiState {
        data class ResultDataUser(val user: User) : UiState()
        object Finished : UiState()
        data class SuccessUpdateData(val user: User) : UiState()
        object Idle : UiState()
    }

    override fun attachOwner(owner: LifecycleOwner) {
        owner.observe(profileUseCases.getProfileResult()) {
            when (it) {
                is Resource.Success -> it.let { response ->
                    showEarningPoints(response.data)
                    postState(ViewState.HideLoading)
                    // setValue delivers at once and must run on the main thread.
                    uiState.setValue(UiState.ResultDataUser(response.data.user))
                }
                is Resource.Failure -> handleErrorCode(it.code, it.message)
                else -> {}
            }
        }
        owner.observe(profileUseCases.getUpdateResult()) {
            when (it) {
                is Resource.Success -> it.let { response ->
                    showEarningPoints(response.data)
                    postState(ViewState.HideLoading )
                    // The session is written before uiState changes, so an observer reacting to
                    // SuccessUpdateData already reads the new user.
                    profileEditor.setUser(response.data.user)
                    profileEditor.setDarkMode(true)
                    profileEditor.setPremium(true)
                    profileEditor.setReferralCode("")
                    // Each synchronous setValue reaches active observers in turn:
                    // SuccessUpdateData, then Finished, then Idle. An observer that starts later
                    // sees only the last value, Idle.
                    uiState.setValue(UiState.SuccessUpdateData(response.data.user))
                    uiState.setValue(UiState.Finished)
                    uiState.setValue(UiState.Idle)
                }
                is Resource.Failure -> {
                    postState(ViewState.HideLoading )
                    postState(ViewState.ShowOkDialog(it.message))
                    uiState.setValue(UiState.Idle)
                }
                else -> {}
            }
        }
    }
}
