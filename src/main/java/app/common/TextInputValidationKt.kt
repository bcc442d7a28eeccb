/*
 * Checks TextInputLayout fields: validateLayout rejects empty trimmed text with the given error
 * and focus, then applies an email regex or a phone check chosen by the field's exact input type.
 * validateAllLayouts runs it over several fields in order.
 */
package app.common

import android.text.InputType
import android.text.TextUtils
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

fun validateLayout(textInput: TextInputLayout, errorMessage: String?) : Boolean {
    // A missing EditText yields empty text and fails the check below, so the later non-null
    // assertions only run when an EditText exists.
    val text : String = if(textInput.editText != null){
        textInput.editText!!.text.toString().trim()
    }else{
        ""
    }


    if (TextUtils.isEmpty(text)){
        textInput.error = errorMessage
        textInput.editText?.requestFocus()
        return false
    }

    // This is an exact equality test, so an input type with extra flags skips both format checks.
    if(textInput.editText!!.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)){
        if(!matches(RegexPatterns.emailRegex, text)){
            textInput.editText!!.requestFocus()
            return false
        }
    }else if(textInput.editText!!.inputType == InputType.TYPE_CLASS_PHONE){
        // A phone number is rejected when PhoneUtils rejects it.
        if(!PhoneUtils.isValidPhoneNumber(text, PhoneUtils.getCountryCode(text))){
            textInput.editText!!.requestFocus()
            return false
        }
    }

    return true
}

fun matches(patternString: String, s: CharSequence):Boolean{
    return Pattern.compile(patternString).matcher(s).matches()
}

fun validateAllLayouts(vararg textInputs: TextInputLayout, errorMessage: String?): Boolean {
    var result = true
    // Stops at the first failure, so only that field gets the error and the focus; with no layouts
    // the result is true.
    for (layout in textInputs) {
        if (!validateLayout(layout, errorMessage)) {
            result = false
            break
        }
    }
    return result
}
