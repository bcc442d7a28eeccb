/*
 * Bridges the two result streams of PreferenceRepository to the preferences screen. attachOwner
 * observes preferenceState for loading and updateState for saving. On either Success or Failure it
 * posts HideLoading. Failures show an OK dialog with the message. Successes set state to
 * ResultNotificationPreferences or ShowSuccess, and any other Resource variant is ignored. No
 * Reset is set here; the activity posts Reset itself after handling ShowSuccess.
 */
package id.co.cyvaren.presentation.preferences

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.listeners.BaseViewModel
import app.preferences.PreferenceRepository
import app.util6.ArrayUtils
import id.co.obtedex.model.response.preferences.PreferenceDomainModel
import rx.state.Resource

class PreferencesViewModel(
    val repository: PreferenceRepository
) : BaseViewModel() {

    sealed class PreferencesState {
        data class ResultNotificationPreferences(val data: PreferenceDomainModel) : PreferencesState()
        object ShowSuccess : PreferencesState()
        object Reset : PreferencesState()
    }

    /**
     * Uses setValue, so it must be updated on the main thread, which the lifecycle-bound observers
     * here run on.
     */
    var state = MutableLiveData<PreferencesState>()

    override fun attachOwner(owner: LifecycleOwner) {
        ArrayUtils.observe(owner, repository.preferenceState) { result ->
            when (result) {
                is Resource.Success -> {
                    // The cast throws if the payload is not a PreferenceDomainModel. HideLoading
                    // is posted before the result is exposed.
                    val data = result.data as PreferenceDomainModel
                    postState(ViewState.HideLoading)
                    state.setValue(PreferencesState.ResultNotificationPreferences(data))
                }

                is Resource.Failure -> {
                    val message = result.message

                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowOkDialog(message))
                }

                else -> {
                }
            }
        }

        ArrayUtils.observe(owner, repository.updateState) { result ->
            when (result) {
                is Resource.Success -> {
                    postState(ViewState.HideLoading)
                    // ShowSuccess stays the stored value until the activity replaces it with
                    // Reset.
                    state.setValue(PreferencesState.ShowSuccess)
                }

                is Resource.Failure -> {
                    val message = result.message
                    postState(ViewState.HideLoading)
                    postState(ViewState.ShowOkDialog(message))
                }

                else -> {
                }
            }
        }
    }
}
