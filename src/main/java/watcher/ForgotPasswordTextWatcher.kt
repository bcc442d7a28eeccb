/*
 * Clears the error on the edCode field of the forgot-password screen as soon as the field holds
 * non-blank text.
 */
package watcher

import android.text.Editable
import android.text.TextWatcher
import id.co.cyvaren.databinding.ActivityForgotPasswordBinding
import id.co.cyvaren.presentation.forgotpassword.ForgotPasswordActivity

class ForgotPasswordTextWatcher(
    private val binding: ActivityForgotPasswordBinding,
    private val activity: ForgotPasswordActivity,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null, empty or whitespace-only text leaves any shown error in place, and nothing changes
        // once the activity is finishing.
        if (!activity.isFinishing && !s.isNullOrBlank()) {
            binding.edCode.error = null
        }
    }
}
