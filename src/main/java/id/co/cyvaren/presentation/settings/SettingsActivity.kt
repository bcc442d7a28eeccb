/*
 * Settings screen that shows a version label and wires its rows to open the language, preferences
 * and account-removal screens. The about and contact rows open a web view instead. Hilt's
 * viewModels delegate supplies the view model, and nothing is observed from it.
 */
package id.co.cyvaren.presentation.settings

import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivitySettingsBinding
import id.co.cyvaren.presentation.changelanguage.ChangeLanguageActivity
import id.co.cyvaren.presentation.preferences.PreferencesActivity
import id.co.cyvaren.presentation.settings.removeaccount.RemoveAccountActivity
import id.co.cyvaren.presentation.webview.WebViewActivity

@AndroidEntryPoint
class SettingsActivity :
    Hilt_SettingsActivity<SettingsViewModel, ActivitySettingsBinding>(ActivitySettingsBinding::inflate) {

    override val viewModel: SettingsViewModel by viewModels()

    override fun initViews() {
        // An empty title leaves the toolbar without text while the home button stays enabled.
        updateToolbarWithDefaults(
            binding.toolbar.toolbar,
            title = "",
            homeEnabled = true
        )

        // The version label is a fixed literal and is not read from build data.
        binding.tvVersionApp.text = "3.3.1"
    }

    override fun setupListeners() {
        binding.linChangeLanguage.setNavigateOnClick(ChangeLanguageActivity::class.java)
        binding.linPreference.setNavigateOnClick(PreferencesActivity::class.java)
        binding.linRemoveAccount.setNavigateOnClick(RemoveAccountActivity::class.java)

        // Unlike the rows above, these pass a page key to WebViewActivity.start rather than an
        // activity class.
        binding.linAbout.setClickAction{
            WebViewActivity.start(this, "about_us")
        }

        binding.linContact.setClickAction {
            WebViewActivity.start(this, "contact_us")
        }
    }

    override fun observeData() = Unit
}
