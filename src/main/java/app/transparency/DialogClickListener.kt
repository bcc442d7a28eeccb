/*
 * Handles dialog button clicks for several screens with one class. Each constructor records a kind
 * code from 0 to 6 together with its target, and onClick casts the target back and runs that
 * kind's action. The clicked button (which) is never read, so every button of a dialog gets the
 * same action. Kinds 0, 1 and 5 close the dialog themselves, and the other kinds leave it open.
 */
package app.transparency

import android.content.DialogInterface
import app.listeners.BaseViewModel
import app.common.SuccessCallback
import id.co.obtedex.model.request.OtpRequest
import id.co.cyvaren.presentation.main.MainActivity
import id.co.cyvaren.presentation.profile.ProfileFragment
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2
import id.co.cyvaren.presentation.splash.SplashScreenActivity
import id.co.cyvaren.presentation.verifyotp.VerifyOtpActivity

class DialogClickListener : DialogInterface.OnClickListener {
    /**
     * Only the constructors set this, so it always matches the runtime type of target and the
     * casts in onClick hold.
     */
    private val kind: Int
    private val target: Any

    constructor(d: () -> Unit) {
        this.kind = 0
        this.target = d
    }

    constructor(d: MainActivity) {
        this.kind = 1
        this.target = d
    }

    constructor(d: ProfileFragment) {
        this.kind = 2
        this.target = d
    }

    constructor(d: RegisterActivityV2) {
        this.kind = 3
        this.target = d
    }

    constructor(d: SuccessCallback) {
        this.kind = 4
        this.target = d
    }

    constructor(d: SplashScreenActivity) {
        this.kind = 5
        this.target = d
    }

    constructor(d: VerifyOtpActivity) {
        this.kind = 6
        this.target = d
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            // Runs the caller's lambda before dismissing the dialog.
            0 -> {
                (this.target as () -> Unit).invoke()

                dialog.dismiss()
            }
            1 -> {
                val d = this.target as MainActivity
                // A forceUpdate value of 1 closes the activity as well as the dialog. Any other
                // value only dismisses the dialog.
                if (d.forceUpdate == 1) {
                    dialog.dismiss()
                    d.finish()
                } else {
                    dialog.dismiss()
                }
            }
            // Requests an OTP through the fragment's view model, passing both its current and its
            // original phone number.
            2 -> {
                val d = this.target as ProfileFragment
                d.profileViewModel.requestOtp(d.phoneNumber, d.originalPhone)
            }
            // Shows loading, then requests a registration OTP. otpType's enum name is lowercased,
            // so a constant named SMS is sent as sms.
            3 -> {
                val d = this.target as RegisterActivityV2
                val viewModel = d.viewModel
                val msisdn = d.registerRequest.msisdn
                val otpType = d.otpType.name.lowercase()
                viewModel.postState(BaseViewModel.ViewState.Loading)
                viewModel.repository.requestOtp(viewModel.disposables, OtpRequest(msisdn, otpType, "register"))
            }
            4 -> {
                val d = this.target as SuccessCallback
                d.onSuccess()
            }
            // Cancels the dialog rather than dismissing it, which also notifies any cancel
            // listener, and then finishes the splash activity.
            5 -> {
                val d = this.target as SplashScreenActivity

                dialog.cancel()
                d.finish()
            }
            // Follows the same loading-then-request order as kind 3, but takes the OTP type and
            // context from the activity unchanged.
            6 -> {
                val d = this.target as VerifyOtpActivity
                val viewModel = d.viewModel
                val msisdn = d.msisdn
                val otpType = d.otpType
                val otpContext = d.otpContext
                viewModel.postState(BaseViewModel.ViewState.Loading)
                viewModel.otpRepository.requestOtp(viewModel.compositeDisposable, OtpRequest(msisdn, otpType, otpContext))
            }
        }
    }
}
