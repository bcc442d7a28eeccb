/*
 * Reports login state for the CCTV screen: a user counts as logged in whenever UserSession returns
 * a non-null user, and the screen registers no observers.
 */
package id.co.cyvaren.presentation.cctv

import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.lifecycle.HiltViewModel
import api.UserSession
import app.listeners.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class CctvViewModel @Inject constructor(
    private val repository: UserSession
) : BaseViewModel() {
    fun isLoggedIn(): Boolean {
        val user = repository.getUser()
        return user != null
    }

    // Nothing to observe for this screen.
    override fun attachOwner(owner: LifecycleOwner) {
    }
}
