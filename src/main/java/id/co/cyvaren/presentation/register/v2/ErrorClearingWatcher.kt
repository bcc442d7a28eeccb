/*
 * A TextWatcher that acts only after each edit. When the field's error text is showing, it calls
 * RegisterActivityV2.clearFieldError with the error view, the edited field and an optional
 * container, which may be null.
 */
package id.co.cyvaren.presentation.register.v2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * Hides a form field's error as soon as the user edits the field again.
 */
class ErrorClearingWatcher(
    private val errorTextView: TextView,
    private val activity: RegisterActivityV2,
    private val editText: EditText,
    private val formContainer: View?
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // When no error is showing, ordinary typing returns here without calling the activity.
        if (errorTextView.isVisible) {
            activity.clearFieldError(errorTextView, editText, formContainer)
        }
    }
}
