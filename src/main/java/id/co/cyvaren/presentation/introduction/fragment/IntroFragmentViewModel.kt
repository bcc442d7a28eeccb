/*
 * An empty view model: attachOwner registers nothing, so it holds no state.
 */
package id.co.cyvaren.presentation.introduction.fragment

import androidx.lifecycle.LifecycleOwner
import app.listeners.BaseViewModel

class IntroFragmentViewModel : BaseViewModel() {
    override fun attachOwner(owner: LifecycleOwner) {}
}
