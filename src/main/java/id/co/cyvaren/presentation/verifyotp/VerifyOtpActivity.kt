/*
 * Screen where the user enters an OTP sent to a phone number. It reads the number, the context and
 * the first OtpData from the launching Intent, runs a resend countdown, and submits the code once
 * the typed length reaches codeLength. Verification and resend outcomes arrive as
 * VerifyOtpViewModel.UiState values on uiState. They become an Activity result, error dialogs or a
 * restarted countdown. The countdown is one CountDownTimer whose remaining time lives in
 * resendAtMillis, so it can be cancelled in onStop and rebuilt in onResume.
 */
package id.co.cyvaren.presentation.verifyotp

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.activity.viewModels
import verifyotp.VerifyOtpClickListener
import app.common.DialogFactory
import app.common.DialogHelper
import app.wiring.AlertDismissClickListener as DismissClickListener
import app.listeners.BaseViewModel
import app.listeners.FragmentDismissListener
import app.transparency.DialogClickListener
import extensions.observe
import app.util6.visible
import ui.WindowUtils as WindowHelper
import dagger.hilt.android.AndroidEntryPoint
import id.co.obtedex.model.request.VerifyOtpRequest
import id.co.obtedex.model.response.otp.OtpData
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityVerifyOtpBinding

@AndroidEntryPoint
class VerifyOtpActivity : Hilt_VerifyOtpActivity<VerifyOtpViewModel, ActivityVerifyOtpBinding>(ActivityVerifyOtpBinding::inflate) {

    /**
     * Backs the viewModel override below and is created on first access.
     */
    private val viewModelDelegate: Lazy<VerifyOtpViewModel> = viewModels()

    var msisdn: String? = ""
    var otpType: String? = ""
    var otpContext: String? = ""
    /**
     * Identifies the pending OTP request. It comes from the first OtpData, is replaced by each
     * successful resend, and is sent together with the typed code.
     */
    var requestId: String? = null
    /**
     * Expected code length. It stays 0 until OtpData arrives, and typed text is submitted only
     * when its length equals this.
     */
    var codeLength: Int = 0
    var timer: CountDownTimer? = null
    /**
     * Set true when the countdown finishes or a resend fails, and false again after a resend
     * succeeds.
     */
    var canResend: Boolean = false
    /**
     * Remaining countdown in milliseconds. It is updated on every tick and set to 0 on finish, so
     * onResume can restart from what is left.
     */
    var resendAtMillis: Long = 0L


    override fun initViews() {
        binding.apply {
            msisdn = intent.getStringExtra("msisdn")
            otpType = intent.getStringExtra("oty_type")
            otpContext = intent.getStringExtra("otp_context")
            intent?.getParcelableExtra<OtpData>("otp_response")?.let {
                requestId = it.requestId
                codeLength = it.codeLength

                // hitung waktu reset (epoch detik → milli detik)
                val now = System.currentTimeMillis()
                // canResendAt is in epoch seconds. For example, canResendAt 1,000,060 with now
                // 1,000,000,500 ms gives (1,000,060 − 1,000,000) × 1000 = 60,000 ms. Integer
                // division drops the sub-second part of now.
                resendAtMillis = (it.canResendAt - now / 1000) * 1000
                startTimer(resendAtMillis)
            }

            // Stays unclickable until the countdown's onFinish enables it.
            tvCounterTimer.isClickable = false
            tvMsisdn.text = msisdn
            pvOtp.setAnimationEnable(true)
        }
    }

    override fun observeData() = with(binding) {
        observe(viewModel.uiState) { state ->
            when (state) {
                is VerifyOtpViewModel.UiState.VerifySuccess -> {
                    val resultIntent = Intent()
                    // Result codes per context, matched ignoring case: register gives 101, login
                    // gives 201 and change_msisdn gives 100. Any other or null context sets no
                    // result, so the caller gets the default cancelled result.
                    if (otpContext.equals("register", true)) {
                        setResult(101, resultIntent)
                    } else if (otpContext.equals("login", true)) {
                        setResult(201, resultIntent)
                    } else if (otpContext.equals("change_msisdn", true)) {
                        setResult(100, resultIntent)
                    }
                    finish()
                }

                is VerifyOtpViewModel.UiState.VerifyOtpFailed -> {
                    showErrorDialog(this@VerifyOtpActivity, state.message)
                }

                is VerifyOtpViewModel.UiState.RequestOtpSuccess -> {
                    // Stores the new apiToken the same way the view model does after verification:
                    // update when a refresh token already exists, otherwise save.
                    val model = viewModel
                    val apiToken = state.otpData.apiToken
                    if (model.tokenStore.refreshToken != null) {
                        model.tokenStore.updateToken(apiToken)
                    } else {
                        model.tokenStore.saveToken(apiToken)
                    }
                    // The new request replaces the old one. The countdown restarts from the new
                    // canResendAt and the code view is resized to the new codeLength.
                    canResend = false
                    requestId = state.otpData.requestId
                    codeLength = state.otpData.codeLength
                    val now = System.currentTimeMillis()
                    resendAtMillis = (state.otpData.canResendAt - now / 1000) * 1000
                    startTimer(resendAtMillis)
                    tvCounterTimer.isClickable = false
                    pvOtp.visible()
                    pvOtp.itemCount = codeLength
                }

                is VerifyOtpViewModel.UiState.RequestOtpFailed -> {
                    // Resend failed, so the label switches back and canResend is set, but no new
                    // countdown is started.
                    tvCounterTimer.text = getString(R.string.otp_label_resend)
                    canResend = true
                }

                is VerifyOtpViewModel.UiState.RequestOtpConcurrent -> {
                   showErrorDialog(this@VerifyOtpActivity, state.message)
                }

                else -> {}
            }
        }
    }

    override fun setupListeners() {
        binding.apply {
            tvCounterTimer.setOnClickListener(VerifyOtpClickListener(this@VerifyOtpActivity, 0))
            pvOtp.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Runs on every edit. The code is submitted only when it has exactly codeLength
                // characters, for example on the 6th digit of a 6-digit code. Outcomes come back
                // through uiState as VerifySuccess or VerifyOtpFailed.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null && s.length == codeLength) {
                        this@VerifyOtpActivity.hideKeyboard()
                        val model = viewModel
                        // Loading is shown before the request, and the view model posts
                        // HideLoading when it handles a result.
                        model.postState(BaseViewModel.ViewState.Loading)
                        val request = VerifyOtpRequest(requestId, s.toString())
                        model.otpRepository.verifyOtp(model.compositeDisposable, request)
                    }
                }
            })
        }
    }

    override val viewModel: VerifyOtpViewModel
        get() = viewModelDelegate.value

    /**
     * Cancels any running countdown first, so only one timer ever updates the label. A time of
     * zero or less goes straight to onFinish, which is how a past canResendAt or an already
     * finished countdown ends in the resend-ready state.
     */
    private fun startTimer(time: Long) {
        timer?.cancel()
        binding.apply {
            timer = object : CountDownTimer(time, 1000L) {
                @SuppressLint("DefaultLocale")
                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds, rounded down: 59,980 ms shows 59.
                    val seconds = millisUntilFinished / 1000
                    tvCounterTimer.text = String.format(
                        "%s %d %s",
                        getString(R.string.otp_label_resend_timer),
                        seconds,
                        getString(R.string.otp_label_second)
                    )
                    // Kept so a restart after onStop continues from this remaining time.
                    resendAtMillis = millisUntilFinished
                }

                override fun onFinish() {
                    // Avoids touching views once the activity is destroyed.
                    if (!isDestroyed) {
                        tvCounterTimer.setText(R.string.otp_label_btn_resend)
                        tvCounterTimer.isClickable = true
                        canResend = true
                        resendAtMillis = 0L // tidak ada lagi countdown
                    }
                }
            }.start()
        }
    }

    /**
     * Back does not close the screen directly. super is not called; a confirmation dialog is shown
     * instead, and its second button hands off to VerifyOtpClickListener with 1.
     */
    override fun onBackPressed() {
        val dialogBuilder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.alert_dialog_cancel_change_phone_number, null)

        dialogBuilder.setView(view)
        val alertDialog = DialogFactory.createDialog(dialogBuilder, false, false)

        val no = view.findViewById<TextView>(R.id.btn_one)
        val yes = view.findViewById<TextView>(R.id.btn_two)

        no.setOnClickListener(DismissClickListener(alertDialog, 2))
        yes.setOnClickListener(VerifyOtpClickListener(this, 1))
        alertDialog.window?.let { WindowHelper.colorAtTransparent(0, it) }
        alertDialog.show()
    }

    override fun onDestroy() {
        // Stops further tick and finish callbacks into this activity's views.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Runs on every return to the foreground. Restarting with resendAtMillis continues the
     * remaining time, and a value of 0 just applies the resend-ready state again.
     */
    override fun onResume() {
        super.onResume()
        // kalau sebelumnya sempat pause dan user balik lagi → lanjutkan countdown
        startTimer(resendAtMillis)
    }

    override fun onStop() {
        super.onStop()
        // hentikan timer sementara (tapi nilai sisa waktu disimpan di resendAtMillis)
        timer?.cancel()
    }

    companion object {

        /**
         * Launches the screen for a result with requestCode, and the caller receives 101, 201 or
         * 100 depending on otpContext. otpType is added only when it is non-null; the other extras
         * are put as given.
         */
        fun start(
            activity: Activity,
            msisdn: String?,
            otpType: String?,
            otpContext: String?,
            response: OtpData?,
            requestCode: Int
        ) {
            val intent = Intent(activity, VerifyOtpActivity::class.java).apply {
                putExtra("msisdn", msisdn)
                // This key has to match the one read in initViews.
                otpType?.let { putExtra("oty_type", otpType) }
                putExtra("otp_context", otpContext)
                putExtra("otp_response", response)
            }

            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Error dialog for failed verification and concurrent requests. It has an OK button using
         * FragmentDismissListener.DISMISS_IF_PRESENT and a retry button bound to
         * DialogClickListener for this activity.
         */
        private fun showErrorDialog(activity: VerifyOtpActivity, message: String) {
            DialogHelper.showTwoButtonDialog(
                context = activity,
                title = "",
                message = message,
                positiveText = activity.getString(R.string.label_dialog_btn_ok),
                positiveListener = FragmentDismissListener.DISMISS_IF_PRESENT,
                negativeText = activity.getString(R.string.dialog_btn_retry),
                negativeListener = DialogClickListener(activity)
            )
        }
    }
}
