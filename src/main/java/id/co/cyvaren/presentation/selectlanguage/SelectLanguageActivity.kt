/*
 * Runs the language selection screen, which offers English or Indonesian radio buttons and a
 * continue button. All UI changes go through viewModel.state. initViews and the radio clicks set
 * that state, and observeData applies it. The Loading state selects English and the Error state
 * selects Indonesian, each setting the app locale and the radio buttons. viewModel.isFirstLoad
 * records whether English is chosen. Continue uses it to pick between opening
 * GpsPermissionActivity and restarting through SplashScreenActivity.
 */
package id.co.cyvaren.presentation.selectlanguage

import android.content.Intent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivitySelectLanguageV2Binding
import id.co.cyvaren.presentation.gps.GpsPermissionActivity
import id.co.cyvaren.presentation.splash.SplashScreenActivity
import androidx.core.content.ContextCompat as ApiKeys
import util.LocaleHelper

@AndroidEntryPoint
class SelectLanguageActivity : Hilt_SelectLanguageActivity<SelectLanguageViewModel, ActivitySelectLanguageV2Binding> (
    SelectLanguageInflater
) {

    override val viewModel: SelectLanguageViewModel by viewModels()

    override fun initViews() {
        // A current language of "en", compared ignoring case, preselects English. Any other
        // language falls through to Indonesian.
        if (LocaleHelper.getCurrentLanguage(this).equals("en", true)) {
            viewModel.isFirstLoad = true
            viewModel.state.value = SelectLanguageViewModel.UiState.Loading
        } else {
            viewModel.isFirstLoad = false
            viewModel.state.value = SelectLanguageViewModel.UiState.Error
        }
    }

    override fun observeData() {
        observe(viewModel.state) { state ->
            when(state) {
                is SelectLanguageViewModel.UiState.Error -> {
                    // Switches the app locale to "id". Both selection branches set the same button
                    // drawable, loaded through ContextCompat imported as ApiKeys.
                    LocaleHelper.setLocale(this, "id")
                    binding.rbEnglish.isChecked = false
                    binding.rbIndonesia.isChecked = true
                    binding.btnContinue.background = ApiKeys.getDrawable(this, R.drawable.bg_new_rounded_purple_32)
                }

                is SelectLanguageViewModel.UiState.Idle -> {
                    // The GPS permission screen opens and this activity finishes, so back does not
                    // return here.
                    startActivity(
                        Intent(
                            this, GpsPermissionActivity::class.java
                        )
                    )
                    finish()
                }

                is SelectLanguageViewModel.UiState.Loading -> {
                    LocaleHelper.setLocale(this, "en")
                    binding.rbEnglish.isChecked = true
                    binding.rbIndonesia.isChecked = false
                    binding.btnContinue.background = ApiKeys.getDrawable(this, R.drawable.bg_new_rounded_purple_32)
                }

                is SelectLanguageViewModel.UiState.Success -> {
                    // Restarts through the splash screen without finishing this activity here.
                    SplashScreenActivity.startFromIntro(this, true, true)
                }

                else -> {}
            }
        }
    }

    override fun setupListeners() {
        //Submit
        setClickAction(binding.btnContinue) {
            // The first-launch flag is cleared on continue whichever language is selected.
            viewModel.preferences.setFirstLaunch(false)
            if (viewModel.isFirstLoad) {
                viewModel.state.value = SelectLanguageViewModel.UiState.Idle
            } else {
                // When the observer is active, it handles Success first. The stored value then
                // becomes Refreshing, which the observer ignores, so redelivery of the latest
                // value does not launch the splash again.
                viewModel.state.value = SelectLanguageViewModel.UiState.Success
                viewModel.state.value = SelectLanguageViewModel.UiState.Refreshing
            }
        }

        //2nd Option
        setClickAction(binding.rbIndonesia) {
            // Choosing Indonesian clears isFirstLoad, so continue later takes the splash path.
            viewModel.isFirstLoad = false
            viewModel.state.value = SelectLanguageViewModel.UiState.Error
        }

        //1st Option
        setClickAction(binding.rbEnglish) {
            // Choosing English sets isFirstLoad, so continue later opens the GPS permission
            // screen.
            viewModel.isFirstLoad = true
            viewModel.state.value = SelectLanguageViewModel.UiState.Loading
        }
    }
}
