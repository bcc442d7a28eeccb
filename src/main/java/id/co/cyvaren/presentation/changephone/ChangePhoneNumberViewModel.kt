/*
 * Holds an injected ChangePhoneUseCase and UserSession for the change-phone screen. Its members
 * use neither of them, and onCreate does nothing.
 */
package id.co.cyvaren.presentation.changephone

import androidx.lifecycle.LifecycleOwner
import api.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.listeners.BaseViewModel
import usecase.ChangePhoneUseCase

@HiltViewModel
class ChangePhoneNumberViewModel @Inject constructor(
    private val changePhoneUseCase: ChangePhoneUseCase,
    private val profileRepository: UserSession
) : BaseViewModel() {
    fun onCreate(owner: LifecycleOwner) {
    }
}
