package id.co.cyvaren.presentation.loyaltydetail

import android.app.Activity
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import app.listeners.BaseViewModel
import id.co.cyvaren.R

/**
 * Biometric confirmation on the reward detail screen, run after the confirmation screen returned
 * RESULT_OK. Uses the platform prompt (API 28+); on older devices nothing is shown. An error
 * other than a user cancel is reported through the view model's toast state.
 */
object BiometricHelper {
    fun authenticate(viewModel: LoyaltyDetailViewModelV2, activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val executor = activity.mainExecutor
        val prompt = BiometricPrompt.Builder(activity)
            .setTitle(activity.getString(R.string.lr_biometric_title))
            .setNegativeButton(activity.getString(android.R.string.cancel), executor) { dialog, _ -> dialog.dismiss() }
            .build()
        prompt.authenticate(CancellationSignal(), executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (errorCode != BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) {
                    viewModel.postState(BaseViewModel.ViewState.ShowToast(errString.toString()))
                }
            }
        })
    }
}
