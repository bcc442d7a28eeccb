package id.co.cyvaren.presentation.register.v2

import android.text.Editable
import android.text.TextWatcher

/**
 * Replaces a phone number's leading "0" with the "+62" country prefix as soon as it is typed.
 */
class NumberFormatTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The replacement re-enters this method with "+62", which no longer starts with "0".
        if (s != null && s.startsWith("0")) {
            s.replace(0, 1, "+62")
        }
    }
}
