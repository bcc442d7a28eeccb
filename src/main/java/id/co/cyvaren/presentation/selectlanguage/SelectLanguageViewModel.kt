/*
 * Holds the language-selection screen's UI state as LiveData, and sets it to Idle at construction
 * only when the injected session reports that this is not the first launch.
 */
package id.co.cyvaren.presentation.selectlanguage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import javax.inject.Inject

class SelectLanguageViewModel @Inject constructor(
    val preferences: UserSession,
) : BaseViewModel() {

    var state = MutableLiveData<UiState>()
    var isFirstLoad = true

    init {
        // On a first launch the LiveData is left without a value, so observers receive nothing
        // until other code sets it.
        val isInstalledByOlderVersion = !preferences.isFirstLaunch()
        if (isInstalledByOlderVersion) {
            state.setValue(UiState.Idle)
        }
    }

    override fun attachOwner(owner: LifecycleOwner) {

    }
    sealed class UiState {
        object Loading : UiState()
        object Refreshing : UiState()
        object Idle : UiState()
        object Error : UiState()
        object Success : UiState()
    }
}
