package id.co.cyvaren.presentation.register.v2

import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.ConfigurationCompat
import androidx.core.view.isVisible
import app.util6.visible
import id.co.cyvaren.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The birthday field: opens the date picker. */
class BirthdayClickListener(private val activity: RegisterActivityV2) : () -> Unit {
    override fun invoke() {
        activity.showBirthdayPicker()
    }
}

/** The birthday field's calendar icon: opens the date picker. */
class BirthdayIconClickListener(private val activity: RegisterActivityV2) : () -> Unit {
    override fun invoke() {
        activity.showBirthdayPicker()
    }
}

/** The gender field: hides the keyboard, then shows the gender choices. */
class GenderClickListener(private val activity: RegisterActivityV2) : () -> Unit {
    override fun invoke() {
        activity.hideKeyboardDelayed()
    }
}

/** The gender field's icon: hides the keyboard, then shows the gender choices. */
class GenderIconClickListener(private val activity: RegisterActivityV2) : () -> Unit {
    override fun invoke() {
        activity.hideKeyboardDelayed()
    }
}

/**
 * The referral code's check icon: asks the server about the typed code now, as a manual check, so
 * an unknown code shows its error. An empty field is not sent.
 */
class CheckClickListener(private val activity: RegisterActivityV2) : () -> Unit {
    override fun invoke() {
        val code = activity.binding.edtReferralCode.text.toString().trim()
        if (code.isNotEmpty()) {
            activity.viewModel.checkReferralCode(code, true)
        }
    }
}

/**
 * The register button: checks every field, marks the wrong ones, and when all are right copies
 * them into the register request and asks how the phone number is to be verified.
 */
class SubmitClickListener(private val activity: RegisterActivityV2) : () -> Unit {

    override fun invoke() {
        val binding = activity.binding
        val name = binding.edtName.text.toString().trim()
        val email = binding.edtEmail.text.toString().trim()
        val phone = binding.edtPhoneNumber.text.toString().trim()
        val birthday = binding.edtBirthday.text.toString().trim()
        val gender = binding.edtGender.text.toString().trim()
        val password = binding.edtPassword.text.toString()
        val confirmPassword = binding.edtConfirmPassword.text.toString()
        val referralCode = binding.edtReferralCode.text.toString().trim()

        var valid = true
        if (name.isEmpty()) {
            showFieldError(binding.tvErrorName, binding.edtName, null, R.string.reg_error_name_required)
            valid = false
        }
        // An email the server reported as registered keeps its error shown; it is not replaced.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showFieldError(binding.tvErrorEmail, binding.edtEmail, null, R.string.reg_error_email_invalid)
            valid = false
        } else if (binding.tvErrorEmail.isVisible) {
            valid = false
        }
        if (!PHONE_PATTERN.matches(phone)) {
            showFieldError(binding.tvErrorPhone, binding.edtPhoneNumber, binding.layoutPhoneNumber, R.string.reg_error_phone_invalid)
            valid = false
        }
        val dateOfBirth = toRequestDate(birthday)
        if (dateOfBirth == null) {
            showFieldError(binding.tvErrorBirthday, binding.edtBirthday, null, R.string.reg_error_birthday_required)
            valid = false
        }
        if (gender.isEmpty()) {
            showFieldError(binding.tvErrorGender, binding.edtGender, null, R.string.reg_error_gender_required)
            valid = false
        }
        if (!Regex(activity.getString(R.string.regex_password)).matches(password)) {
            showFieldError(binding.tvErrorPassword, binding.edtPassword, null, R.string.reg_error_password_invalid)
            valid = false
        }
        if (confirmPassword != password) {
            showFieldError(binding.tvErrorPasswordConfirm, binding.edtConfirmPassword, null, R.string.reg_error_password_mismatch)
            valid = false
        }
        // A typed referral code that the server rejected blocks the form; an empty one is fine.
        if (referralCode.isNotEmpty() && binding.tvErrorReferralCode.isVisible) {
            valid = false
        }
        if (!valid) return

        val request = activity.registerRequest
        request.name = name
        request.email = email
        request.msisdn = phone
        request.dateOfBirth = dateOfBirth
        request.password = password
        request.referralCode = referralCode.ifEmpty { null }
        activity.otpType = OtpChannel.SMS
        activity.showVerificationDialog()
    }

    private fun showFieldError(errorTextView: TextView, editText: EditText, formContainer: View?, message: Int) {
        errorTextView.text = activity.getString(message)
        errorTextView.visible()
        (formContainer ?: editText).setBackgroundResource(R.drawable.bg_rounded_field_red_8)
    }

    /**
     * The birthday field shows the picked date as day, month name and year ("5 January 1990"); the
     * request takes it as yyyy-MM-dd. Null when the field is empty or not such a date.
     */
    private fun toRequestDate(shown: String): String? {
        if (shown.isEmpty()) return null
        val locale = ConfigurationCompat.getLocales(activity.resources.configuration)[0] ?: Locale.getDefault()
        return try {
            val date = SimpleDateFormat("d MMMM yyyy", locale).parse(shown) ?: return null
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        } catch (e: ParseException) {
            null
        }
    }

    companion object {
        private val PHONE_PATTERN = Regex("^\\+?[0-9]{9,15}$")
    }
}
