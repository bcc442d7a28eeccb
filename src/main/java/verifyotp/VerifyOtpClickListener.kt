package verifyotp

import android.view.View
import app.listeners.BaseViewModel
import id.co.obtedex.model.request.OtpRequest
import id.co.cyvaren.presentation.verifyotp.VerifyOtpActivity

/**
 * Clicks of the OTP screen. Variant 0 is the resend label: once the countdown has ended it asks
 * for a new code for the same number, type and context. Variant 1 is the "yes" of the leave
 * dialog: it closes the screen without a result.
 */
class VerifyOtpClickListener(
    private val activity: VerifyOtpActivity,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                if (!activity.canResend) return
                val model = activity.viewModel
                model.postState(BaseViewModel.ViewState.Loading)
                model.otpRepository.requestOtp(
                    model.compositeDisposable,
                    OtpRequest(activity.msisdn, activity.otpType, activity.otpContext)
                )
            }
            else -> activity.finish()
        }
    }
}
