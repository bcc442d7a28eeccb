/*
 * ViewModel for the combined CCTV screen; attachOwner ignores its owner.
 */
package id.co.cyvaren.presentation.cctvall

import androidx.lifecycle.LifecycleOwner
import app.listeners.BaseViewModel

class CctvAllViewModel : BaseViewModel() {

    override fun attachOwner(owner: LifecycleOwner) {

    }
}
