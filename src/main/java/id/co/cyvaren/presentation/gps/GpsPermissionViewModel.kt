/*
 * Turns each permission answer into a Granted or Denied value on state, and the activity observes
 * that state. Assigning value requires the main thread.
 */
package id.co.cyvaren.presentation.gps

import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import javax.inject.Inject

class GpsPermissionViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Holds no value until the first answer, so observers receive nothing before then.
     */
    val state = MutableLiveData<UiState>()

    fun onPermissionResult(granted: Boolean) {
        state.value = if (granted) UiState.Granted else UiState.Denied
    }

    sealed class UiState {
        object Granted : UiState()
        object Denied : UiState()
    }
}
