/*
 * Shows the notification preferences as a toggle list, with a select-all button and a confirmation
 * dialog after saving. initViews sets up the list and starts the fetch through the view model's
 * repository. observeData turns PreferencesState into UI: a result fills the list, and ShowSuccess
 * opens the dialog. Adapter toggle callbacks change the entries in preferences and refresh whether
 * select-all is enabled. Saving goes through the listener set on btnSetPreferences.
 */
package id.co.cyvaren.presentation.preferences

import android.app.AlertDialog
import android.widget.Button
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import app.common.DialogFactory
import app.listeners.BaseViewModel
import app.util6.ArrayUtils
import app.util6.gone
import app.util6.setButtonStyle
import app.util6.visible
import id.co.cyvaren.presentation.preferences.SavePreferencesClickListener as f_2
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.presentation.preferences.PreferencesSavedClickListener as ConfirmClickListener
import ui.WindowUtils as WindowStyler
import id.co.obtedex.model.response.preferences.PreferenceData
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityPreferencesBinding
import id.co.cyvaren.presentation.preferences.PreferencesViewModel.PreferencesState
import preferences.PreferencesAdapter

@AndroidEntryPoint
class PreferencesActivity :
    Hilt_PreferencesActivity<PreferencesViewModel, ActivityPreferencesBinding>(ActivityPreferencesBinding::inflate),
    PreferencesAdapter.OnPreferenceToggleListener {

    private val preferencesViewModel: PreferencesViewModel by viewModels()
    private lateinit var adapter: PreferencesAdapter
    /**
     * Holds the list from the last result, and the adapter's lists get the same element objects.
     * Toggles therefore change the shared entries. The list stays null until the first result, so
     * toggles before that are ignored.
     */
    internal var preferences: List<PreferenceData>? = null

    companion object {
        /**
         * Swaps the shimmer placeholder for the real content. It is called once data is shown or a
         * save succeeds.
         */
        private fun PreferencesActivity.showContent() {
            binding.contentPreferences.visible()
            binding.shimmerPreferences.gone()
        }
    }

    override val viewModel: PreferencesViewModel get() = preferencesViewModel
    override fun initViews() {
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_outline_close)
        adapter = PreferencesAdapter(this)
        ViewCompat.setNestedScrollingEnabled(binding.rvPreferences, false)
        binding.rvPreferences.setNestedScrollingEnabled(false)
        binding.rvPreferences.setHasFixedSize(true)
        binding.rvPreferences.setAdapter(adapter)
        // Loading is posted before the fetch. The view model posts HideLoading when either Success
        // or Failure arrives.
        preferencesViewModel.postState(BaseViewModel.ViewState.Loading)
        preferencesViewModel.repository.fetchPreferences(compositeDisposable = preferencesViewModel.compositeDisposable)
    }

    override fun observeData() {
        ArrayUtils.observe(this, preferencesViewModel.state) { result ->
            when (result) {
                is PreferencesState.ResultNotificationPreferences -> {
                    this.preferences = result.data.preferences
                    val data = result.data.preferences
                    // Both lists are cleared before they are refilled, so a repeated result
                    // replaces the entries instead of appending duplicates.
                    adapter.items.clear()
                    adapter.sourceItems.clear()
                    adapter.items.addAll(data)
                    adapter.sourceItems.addAll(data)
                    adapter.notifyDataSetChanged()
                    // This runs after preferences is assigned, so the button reflects the newly
                    // loaded list.
                    updateSelectAllButton()
                    showContent()
                }

                is PreferencesState.ShowSuccess -> {
                    // postValue queues Reset for later, so this ShowSuccess dispatch finishes
                    // first. An observer re-attached afterwards then receives Reset and does not
                    // reopen the dialog.
                    preferencesViewModel.state.postValue(PreferencesState.Reset)

                    val builder = AlertDialog.Builder(this)
                    val layout =
                        layoutInflater.inflate(R.layout.alert_dialog_success_preferences, null)
                    builder.setView(layout)
                    val alertDialog = DialogFactory.createDialog(builder, false, false)
                    layout.findViewById<Button>(R.id.btn_ok)
                        .setOnClickListener(ConfirmClickListener(this))
                    alertDialog.window?.let { WindowStyler.colorAtTransparent(0, it) }
                    alertDialog.show()
                    showContent()
                }

                else -> {

                }
            }
        }
    }

    override fun setupListeners() {
        binding.btnSetPreferences.setOnClickListener(f_2(this))

        // Replaces the displayed items with the result of selectAll on sourceItems, which is
        // resolved inside the PreferenceData scope. The button is then disabled.
        binding.btnAllPreferences.setClickAction {
            adapter.items.clear()
            adapter.items.addAll(with(PreferenceData) { adapter.sourceItems.selectAll() })
            adapter.notifyDataSetChanged()
            disableSelectAllButton()
        }
    }

    override fun onPreferenceToggled(position: Int, isEnabled: Boolean) {
        // position indexes preferences, so the adapter order must match it. An out-of-range
        // position throws from get.
        preferences?.get(position)?.isEnabled = isEnabled
        updateSelectAllButton()
    }

    private fun updateSelectAllButton() {
        // This finds the first disabled entry. For [on, off, on] it returns the second entry, so
        // the button is enabled. If every entry is on, the list is empty, or preferences is null,
        // the result is null and the button is disabled.
        val isSelectAll = preferences?.firstOrNull {
            !it.isEnabled
        }
        if (isSelectAll != null) {
            binding.btnAllPreferences.isEnabled = true
            binding.btnAllPreferences.setButtonStyle(
                this,
                R.drawable.bg_new_rounded_purple_32, R.color.white
            )
        } else {
            disableSelectAllButton()
        }
    }

    private fun disableSelectAllButton() {
        // Calls toSelectAll on preferences every time the button is disabled, including from
        // updateSelectAllButton when no entry is off.
        preferences?.let { with(PreferenceData) { it.toSelectAll() } }
        binding.btnAllPreferences.isEnabled = false
        binding.btnAllPreferences.setButtonStyle(this, R.drawable.bg_new_rounded_gray_32, R.color.white)
    }
}
