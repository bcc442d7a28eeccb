/*
 * Invokable action that closes the given AlertDialog when called.
 */
package app.cctv4

import android.app.AlertDialog

class DismissDialogAction(private val dialog: AlertDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
