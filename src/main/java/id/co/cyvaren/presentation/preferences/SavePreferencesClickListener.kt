package id.co.cyvaren.presentation.preferences

import android.view.View
import app.listeners.BaseViewModel
import id.co.obtedex.model.request.preferences.PreferenceDataRequest
import id.co.obtedex.model.request.preferences.UpdatePreferenceRequest

/**
 * Sends the enabled preferences (by id) as the user's new selection. Nothing is sent before the
 * preferences have loaded.
 */
class SavePreferencesClickListener(private val activity: PreferencesActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val preferences = activity.preferences ?: return
        val request = UpdatePreferenceRequest(
            preferences.filter { it.isEnabled }.map { PreferenceDataRequest(it.id) }
        )
        val viewModel = activity.viewModel
        viewModel.postState(BaseViewModel.ViewState.Loading)
        viewModel.repository.updatePreference(viewModel.compositeDisposable, request)
    }
}
