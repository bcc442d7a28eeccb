/*
 * Shows a change-password screen whose button sends the old and new password fields to
 * ChangePasswordViewModel, then reacts to the view model's state LiveData. When that state becomes
 * a success, it builds a custom dialog whose OK button closes both the dialog and the screen, so
 * the user leaves only after acknowledging the result.
 */
package id.co.cyvaren.presentation.changepassword

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeWhenResumed
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityChangePasswordBinding
import ui.WindowUtils as WindowStyler

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity<ChangePasswordViewModel, ActivityChangePasswordBinding>(
    ActivityChangePasswordBinding::inflate
) {
    override val viewModel: ChangePasswordViewModel by viewModels()

    /**
     * Used as the toolbar's left-icon listener, so the icon runs the same back handling as the
     * system back key.
     */
    private fun onBackButtonClick(v: View?) {
        super.onBackPressed()
        finish()
    }


    override fun initViews() {
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)
    }


    override fun setupListeners() {
        binding.toolbar.iconLeftPrimary?.setOnClickListener(this::onBackButtonClick)
        binding.btnChangePassword.setOnClickListener {
            // Both fields are read at click time, so each tap sends their current text, empty
            // strings included.
            viewModel.changePassword(binding.edtOldPassword.text.toString(), binding.edtNewPassword.text.toString())
        }
    }


    override fun observeData() {
        // Updates are delivered only while this screen is resumed, and only the success state is
        // acted on here.
        observeWhenResumed(viewModel.state) { state ->
            when (state) {
                is ChangePasswordViewModel.ChangePasswordState.OnSuccessChangePassword -> {

                    val builder = AlertDialog.Builder(this)
                    val inflater = layoutInflater
                    val dialogLayout = inflater.inflate(R.layout.dialog_change_password, null)
                    builder.setView(dialogLayout)
                    val dialog = builder.create()

                    // The dialog is closed before the activity finishes, so one tap both
                    // acknowledges the success and leaves this screen.
                    dialogLayout.findViewById<Button>(R.id.btn_ok).setOnClickListener {
                        dialog.dismiss()
                        finish()
                    }

                    dialog.window?.let {
                        WindowStyler.colorAtTransparent(0, it)
                    }

                    dialog.show()
                }

            }

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        /** Read by the merged listeners in app/dispatch3 (ActionClickListener). */
        const val DEFAULT_INT = 0
    }
}
