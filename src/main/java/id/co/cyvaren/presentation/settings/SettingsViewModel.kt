/*
 * Exposes a settings-screen state that starts at Idle, keeping a writable LiveData for the view
 * model and a read-only LiveData view for observers.
 */
package id.co.cyvaren.presentation.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.UserSession
import app.listeners.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.SettingsRepository
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val preferences: UserSession,
    val accountRepository : SettingsRepository
) : BaseViewModel(){
    val mutableState = MutableLiveData<UiState>(UiState.Idle)
    /**
     * This is the same object as mutableState, so values posted there reach observers of state.
     */
    val state: LiveData<UiState> = mutableState

    sealed class UiState {
        object Loading : UiState()
        object Idle : UiState()
    }

    override fun attachOwner(owner: LifecycleOwner) {
    }
}
