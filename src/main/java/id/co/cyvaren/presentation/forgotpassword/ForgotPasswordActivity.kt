/*
 * Screen where a user requests a password reset by email. Tapping the submit button first checks
 * that the field is not blank, then matches the text against the email pattern. Only text that
 * passes both checks goes to the view model, and each failed check sets an error on the field
 * instead. Results come back through the view model's uiState: success opens a dialog that closes
 * the screen, and failure shows the message. The view binding and view model come in through the
 * base class's type parameters.
 */
package id.co.cyvaren.presentation.forgotpassword

import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import app.common.RegexPatterns
import app.common.matches as matchesPattern
import extensions.observe
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityForgotPasswordBinding
import id.co.cyvaren.presentation.login.LoginActivity
import extensions.showError
import watcher.ForgotPasswordTextWatcher

class ForgotPasswordActivity : Hilt_ForgotPasswordActivity<ForgotPasswordViewModel, ActivityForgotPasswordBinding>(
    ActivityForgotPasswordBinding::inflate
) {
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()

    /**
     * The base class reads viewModel, and this getter returns the activity-scoped instance created
     * lazily by viewModels().
     */
    override val viewModel: ForgotPasswordViewModel get() = forgotPasswordViewModel

    override fun initViews() {
    }

    override fun setupListeners() {
        with(binding) {
            setClickAction(btnClosed) {
                finish()
            }
            setClickAction(btnForgotPassword) {
                if (validator(edCode)) {
                    if (matchesPattern(RegexPatterns.emailRegex, edCode.text.toString())) {
                        // The labelled return leaves the click lambda, so the format error below
                        // is not set after a valid email.
                        return@setClickAction viewModel.forgotPassword(edCode.text.toString())
                    }
                    // Reached only when the field is non-blank but does not match the email
                    // pattern.
                    edCode.error = getString(R.string.fp_label_error_message_field_email)
                } else {
                    // validator has just cleared the error and focused the field, and this line
                    // replaces it with the required-field message.
                    edCode.error = getString(R.string.message_error_field_required)
                }
            }
            setClickAction(tvClicks) {
                LoginActivity.start(this@ForgotPasswordActivity)
            }
            edCode.addTextChangedListener(ForgotPasswordTextWatcher(binding, this@ForgotPasswordActivity))
        }
    }

    override fun observeData() {
        observe(viewModel.uiState) {
            // Any other state is ignored.
            when(it) {
                is ForgotPasswordViewModel.UiState.Success -> successAlertDialog()
                is ForgotPasswordViewModel.UiState.ForgotPasswordFailed -> showError(it.message)
            }
        }
    }

    // A blank field has its error cleared and takes the focus
    private fun validator(editText: EditText): Boolean {
        if (TextUtils.isEmpty(editText.text.toString().trim())) {
            editText.error = null
            editText.requestFocus()
            return false
        }
        return true
    }

    private fun successAlertDialog() {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.alert_dialog_success_forgot_password_v2, null)
        builder.setView(view)
        val dialog = builder.create()
        // Back presses and outside taps do not dismiss the dialog, so the OK button is the only
        // way out, and it also finishes the activity.
        dialog.setCancelable(false)
        val btnOk = view.findViewById<View>(R.id.btn_ok) as Button
        btnOk.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    companion object {
        /** Read by the merged listeners in app/dispatch3 (ActionClickListener). */
        const val DEFAULT_INT = 0
    }
}
