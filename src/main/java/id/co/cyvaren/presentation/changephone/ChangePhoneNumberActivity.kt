/*
 * Lets the user enter a new phone number and hands it back to the calling activity as the "msisdn"
 * result with RESULT_OK. initViews fills the field from the incoming "msisdn" extra, formatted for
 * Indonesia, and attaches validation. setupListeners wires the help row to a non-cancelable
 * country-code bottom sheet and the submit button, which validates, reformats and returns the
 * number. bottomSheetFragment is lateinit, so initViews has to run before setupListeners' click
 * handler or onResume touch it.
 */
package id.co.cyvaren.presentation.changephone

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import app.common.PhoneUtils
import app.common.ValidationTextWatcher
import app.common.validateLayout
import dagger.hilt.android.AndroidEntryPoint
import id.co.obtedex.model.request.LoginRequest
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseActivity
import id.co.cyvaren.databinding.ActivityChangePhoneNumberBinding
import app.phonecode.PhoneCountryCodeDialog

@AndroidEntryPoint
class ChangePhoneNumberActivity :
    Hilt_ChangePhoneNumberActivity<ChangePhoneNumberViewModel, ActivityChangePhoneNumberBinding>(ActivityChangePhoneNumberBinding::inflate) {
    override fun observeData() {
    }

    override val viewModel: ChangePhoneNumberViewModel by viewModels()
    lateinit var bottomSheetFragment:
        PhoneCountryCodeDialog

    override fun initViews() {
        binding.apply {
            bottomSheetFragment = PhoneCountryCodeDialog()
            bottomSheetFragment.apply {
                isCancelable = false
            }
            // Each layout gets a ValidationTextWatcher on its inner EditText; the !! throws if a
            // layout has no EditText.
            arrayOf(tilPhoneNumber).forEach { it.editText!!.addTextChangedListener(ValidationTextWatcher(it, this@ChangePhoneNumberActivity)) }

            updateToolbarWithDefaults(
                toolbar.toolbar,
                "",
                homeEnabled = true,
            )

            phoneNumber = intent.getStringExtra("msisdn") ?: "+6288888888888"
            val otpContext = intent.getStringExtra("otp_context")
            val loginData = intent.getParcelableExtra<LoginRequest>("login_data")

            // An empty "msisdn" extra skips the prefill and leaves the field blank.
            if (phoneNumber.isNotEmpty()) {
                phoneNumber = PhoneUtils.formatPhoneNumber(phoneNumber, "ID")
                tilPhoneNumber.editText?.setText(phoneNumber)
                // Puts the cursor after the prefilled text so typing appends to it.
                tilPhoneNumber.editText?.setSelection(phoneNumber.length)
            }
        }
    }

    override fun setupListeners() {
        binding.apply {
            consHelp.setClickAction {
                // Guards against showing an already-added fragment, which FragmentManager would
                // reject with an IllegalStateException.
                if (!bottomSheetFragment.isAdded)
                    bottomSheetFragment.show(
                        supportFragmentManager,
                        bottomSheetFragment.tag,
                    )
            }
            edtPhoneNumber.addTextChangedListener(PhonePrefixWatcher(binding))
            btnChangePhone.setClickAction {
                val phoneNumberS = edtPhoneNumber.text.toString().trim()
                // The country code is detected from the typed text itself; an invalid number makes
                // the tap do nothing, with no error shown.
                val isValid = PhoneUtils.isValidPhoneNumber(phoneNumberS, PhoneUtils.getCountryCode(phoneNumberS))
                if (isValid) {
                    if (validateLayout(
                            tilPhoneNumber,
                            getString(R.string.message_error_field_required),
                        ) ) {

                        val input = tilPhoneNumber.editText?.text.toString().trim()
                        // The field is reread and formatted with its own detected code, so a
                        // "+62…" entry is formatted as Indonesian.
                        phoneNumber =
                            PhoneUtils.formatPhoneNumber(
                                input,
                                PhoneUtils.getCountryCode(input),
                            )

                        val resultIntent = Intent()
                        resultIntent.putExtra("msisdn", phoneNumber)
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Holds the latest formatted number, first from the intent, then from submit.
     */
    var phoneNumber = ""

    // Replaces a single leading "0" with the "+62" country prefix.
    @SuppressLint("SetTextI18n")
    class PhonePrefixWatcher(
        private val binding: ActivityChangePhoneNumberBinding,
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        /**
         * Example: typing "0" into an empty field turns it into "+62" with the cursor at index 3.
         * The setText call re-enters this method, but the length is then 3, so it does not loop.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                if (s.length == 1 && s.toString() == "0") {
                    binding.edtPhoneNumber.setText("+62")
                    binding.edtPhoneNumber.setSelection(3)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Only refreshes the sheet while it is attached.
        if (bottomSheetFragment.isAdded) {
            bottomSheetFragment.refresh()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
