package splash

import android.content.DialogInterface
import id.co.cyvaren.presentation.splash.SplashScreenActivity

/**
 * The splash retry dialog's positive button: closes the dialog and retries the start-up calls.
 */
class RetryDialogClickListener(private val activity: SplashScreenActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.viewModel.checkTokenExpiry()
    }
}
