package preferences

import android.view.View
import id.co.obtedex.model.response.preferences.PreferenceData

/**
 * Flips the row's preference, redraws that row and tells the adapter's listener the new state.
 */
class PreferenceToggleClickListener(
    private val adapter: PreferencesAdapter,
    private val position: Int,
    private val item: PreferenceData
) : View.OnClickListener {

    override fun onClick(view: View) {
        item.isEnabled = !item.isEnabled
        adapter.notifyItemChanged(position)
        adapter.listener.onPreferenceToggled(position, item.isEnabled)
    }
}
