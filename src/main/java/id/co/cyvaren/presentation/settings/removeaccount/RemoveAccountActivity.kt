/*
 * Shows the signed-in user's name and avatar. It lets the user confirm account removal in a dialog
 * that cannot be cancelled, whose Yes and No buttons get RemoveAccountAction and
 * DismissDialogAction. It observes the SettingsViewModel state, and when that state turns Loading
 * it resets it to Idle and relaunches the splash screen in a cleared task.
 */
package id.co.cyvaren.presentation.settings.removeaccount

import android.app.AlertDialog
import android.view.Gravity
import android.widget.Button
import androidx.activity.viewModels
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityRemoveAccountBinding
import id.co.cyvaren.presentation.settings.SettingsViewModel
import id.co.cyvaren.presentation.splash.SplashScreenActivity
import extensions.observe
import app.common.loadDefaultUserImage
import ui.WindowUtils as DialogWindows
import actions.DismissDialogAction
import app.settings.dialog.RemoveAccountAction

class RemoveAccountActivity :
    Hilt_RemoveAccountActivity<SettingsViewModel, ActivityRemoveAccountBinding>(
        ActivityRemoveAccountBinding::inflate
    ) {
    override val viewModel by viewModels<SettingsViewModel>()


    override fun initViews() {
        with(binding) {
            // With no stored user, the name and avatar views keep their layout defaults.
            val user = viewModel.preferences.getUser()

            if (user != null) {
                tvName.text = user.name

                imgProfile.loadDefaultUserImage(user.avatarUrl)
            }
        }
    }

    override fun observeData() {
        observe(viewModel.state) { state ->
            when (state) {
                SettingsViewModel.UiState.Idle -> {}
                SettingsViewModel.UiState.Loading -> {
                    // Posting Idle first means Loading does not stay the current value, so it
                    // cannot trigger this relaunch again.
                    viewModel.mutableState.postValue(SettingsViewModel.UiState.Idle)
                    // isClearTask true wipes the back stack. isFromIntro false makes the splash
                    // route to MainActivity or language selection instead of the GPS screen.
                    SplashScreenActivity.SplashLauncher.startFromIntro(this, true, false)
                }
                else -> {}
            }
        }
    }

    override fun setupListeners() {
        binding.btnClosed.setClickAction { this.onBackPressed() }
        binding.btnRemoveAccount.setClickAction { showAlertDialog() }
    }

    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(this)

        val view = layoutInflater.inflate(R.layout.dialog_alert_remove_account, null)

        val btnYes: Button = view.findViewById(R.id.btn_yes)
        val btnNo: Button = view.findViewById(R.id.btn_no)

        builder.setView(view)
        val dialog = builder.create()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
            window?.setGravity(Gravity.CENTER)
            window?.let { DialogWindows.colorAtTransparent(0, it) }
        }

        // Both actions receive the created dialog. Back and outside touches cannot close it, so
        // these two buttons are the only way out of it.
        btnYes.setClickAction(RemoveAccountAction(this, dialog))
        btnNo.setClickAction(DismissDialogAction(dialog))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
