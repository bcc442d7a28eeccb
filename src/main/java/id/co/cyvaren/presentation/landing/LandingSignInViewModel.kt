/*
 * Holds no state and needs no injected dependencies; attachOwner ignores the given owner, so
 * attaching has no effect.
 */
package id.co.cyvaren.presentation.landing

import androidx.lifecycle.LifecycleOwner
import app.listeners.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LandingSignInViewModel @Inject constructor() : BaseViewModel() {
    override fun attachOwner(owner: LifecycleOwner) {
    }
}
