package register

import android.content.DialogInterface
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2

/**
 * The "yes" answer to the cancel-registration question: closes the dialog and leaves the register
 * screen.
 */
class CancelRegistrationClickListener(
    private val activity: RegisterActivityV2
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.finish()
    }
}
