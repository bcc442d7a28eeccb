/*
 * Validates a TextInputLayout's text on each change and shows the result as the layout's error
 * text.
 */
package app.common

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import id.co.cyvaren.R

class ValidationTextWatcher(
    private val inputLayout: TextInputLayout,
    private val context: Context
) : TextWatcher {

    /**
     * Picks an error from the field's input type: empty text is required, a phone number must pass
     * PhoneUtils and be longer than 8 characters, and email text must match
     * RegexPatterns.emailRegex. inputType is compared with equality, so types with extra flags
     * match no branch and the error is cleared.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        var message: String? = null
        if (s.isEmpty()) {
            message = context.getString(R.string.message_error_field_required)
            inputLayout.editText!!.requestFocus()
        } else {
            when (inputLayout.editText!!.inputType) {
                InputType.TYPE_CLASS_PHONE -> {
                    val phone = inputLayout.editText!!.text.toString()
                    // The region argument is the calling code that PhoneUtils.getCountryCode
                    // extracts from this same text.
                    if (!PhoneUtils.isValidPhoneNumber(phone, PhoneUtils.getCountryCode(inputLayout.editText!!.text.toString()))) {
                        message = context.getString(R.string.message_error_invalid_phone_number)
                    }else if(inputLayout.editText!!.length() <= 8)
                        message = context.getString(R.string.message_error_invalid_phone_number)
                    inputLayout.editText!!.requestFocus()
                }
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> {
                    if (!matches(RegexPatterns.emailRegex, s)) message =
                        context.getString(R.string.message_error_valid_email)
                    inputLayout.editText!!.requestFocus()
                }

            }
        }
        // A null message clears any error shown earlier, so valid input removes a previous error.
        inputLayout!!.error = message
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }
}
