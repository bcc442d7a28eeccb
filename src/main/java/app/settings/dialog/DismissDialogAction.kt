/*
 * A callable action that closes the given dialog when invoked.
 */
package app.settings.dialog

import android.app.AlertDialog

internal class DismissDialogAction(private val dialog: AlertDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
