/*
 * Offers a choice between Indonesian and English. The current locale seeds the view model's
 * languageCode, and the radio buttons update it before forwarding the click. Save hands control to
 * a ChangeLanguageClickListener built with 1. The view model's events then either re-check the
 * radio buttons or apply a language. Applying a language saves it through LocaleHelper and
 * restarts the app's task.
 */
package id.co.cyvaren.presentation.changelanguage

import android.content.Intent
import androidx.activity.viewModels
import app.language.ChangeLanguageClickListener
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityChangeLanguageBinding
import util.LocaleHelper

@AndroidEntryPoint
class ChangeLanguageActivity :
    Hilt_ChangeLanguageActivity<ChangeLanguageViewModel, ActivityChangeLanguageBinding>(ActivityChangeLanguageBinding::inflate) {

    override val viewModel: ChangeLanguageViewModel by viewModels()

    override fun initViews() {
        updateToolbarWithDefaults(binding.toolbar.toolbar, getString(R.string.cl_label_title), true)
        // The comparison ignores case, so "ID" also gives "id"; any other language, such as "en"
        // or "ms", is treated as "en".
        viewModel.languageCode =
            if (LocaleHelper.getCurrentLanguage(this).equals("id", true)) "id" else "en"
        // At start the radio group goes through a listener built with the same arguments as the
        // radio taps, so the first selection takes the same path as a tap.
        ChangeLanguageClickListener(this, 0).onClick(binding.rgLanguage)
    }

    override fun observeData() {
        observe(this, viewModel.events) { event ->
            when (event) {
                is ChangeLanguageViewModel.Event.SelectionChanged -> {
                    // Both buttons are set from the one flag, so exactly one of them ends up
                    // checked.
                    binding.rbIndonesia.isChecked = viewModel.isIndonesian
                    binding.rbEnglish.isChecked = !viewModel.isIndonesian
                }

                is ChangeLanguageViewModel.Event.IndonesianConfirmed -> applyLanguage("id")

                is ChangeLanguageViewModel.Event.NonIndonesianConfirmed -> applyLanguage("en")
            }
        }
    }

    override fun setupListeners() {
        val selectListener = ChangeLanguageClickListener(this, 0)
        binding.rbEnglish.setOnClickListener {
            // The code is stored before the click is forwarded, so whatever the listener reads
            // from the view model already holds the new choice.
            viewModel.languageCode = "en"
            selectListener.onClick(it)
        }
        binding.rbIndonesia.setOnClickListener {
            viewModel.languageCode = "id"
            selectListener.onClick(it)
        }
        binding.btnSave.setOnClickListener(ChangeLanguageClickListener(this, 1))
    }

    /**
     * Saves the language and restarts the app from its launcher screen so every screen picks it up.
     */
    private fun applyLanguage(language: String) {
        LocaleHelper.setLocale(this, language)
        // Null when the package has no launcher activity; then no restart happens, but this screen
        // still finishes.
        val restart = packageManager.getLaunchIntentForPackage(packageName)
        if (restart != null) {
            // CLEAR_TASK with NEW_TASK drops every screen in the current task, so the launcher
            // screen starts alone under the saved language.
            restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(restart)
        }
        finish()
    }
}
