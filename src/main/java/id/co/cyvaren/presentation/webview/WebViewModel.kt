/*
 * View model with no state; attaching a lifecycle owner does nothing.
 */
package id.co.cyvaren.presentation.webview

import androidx.lifecycle.LifecycleOwner
import app.listeners.BaseViewModel

class WebViewModel : BaseViewModel() {
    override fun attachOwner(owner: LifecycleOwner) {
    }
}
