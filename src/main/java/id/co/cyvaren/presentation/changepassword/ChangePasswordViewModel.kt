/*
 * Sends a change-password request through the repository and turns its results into screen state.
 * Loading is shown before the call and hidden again on either outcome.
 */
package id.co.cyvaren.presentation.changepassword

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.observeWhenResumed
import id.co.obtedex.model.request.password.ChangePasswordRequest
import repository.ChangePasswordRepository
import rx.state.Resource
import javax.inject.Inject

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(private val repository: ChangePasswordRepository) :
    BaseViewModel() {
    var state = MutableLiveData<ChangePasswordState>()

    override fun attachOwner(owner: LifecycleOwner) {
        // Results arrive only while the owner passed here is resumed. A success exposes the server
        // message through state, and a failure is shown as an OK dialog.
        owner.observeWhenResumed(repository.changePasswordSource) { response ->
            when (response) {
                is Resource.Success -> {
                    postState(ViewState.HideLoading)
                    val result = response.data
                    state.setValue(ChangePasswordState.OnSuccessChangePassword(result.message))
                }

                is Resource.Failure -> {
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowOkDialog(response.message))
                }
            }
        }
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        postState(ViewState.Loading)
        // The request is built with the new password first and the old one second, and the call is
        // tied to compositeDisposable from the base view model.
        repository.changePassword(compositeDisposable, ChangePasswordRequest(newPassword, oldPassword))
    }

    sealed class ChangePasswordState {
        data class OnSuccessChangePassword(var message: String?) : ChangePasswordState()
    }
}
