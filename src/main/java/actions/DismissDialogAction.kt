package actions

import android.app.AlertDialog

/**
 * Closes the dialog it was built with.
 */
class DismissDialogAction(private val dialog: AlertDialog?) : () -> Unit {
    override fun invoke() {
        dialog?.dismiss()
    }
}
