/*
 * Click action that only dismisses the dialog it was built with.
 */
package app.gardevo

import android.app.AlertDialog

class DismissDialogHandler(
    private val dialog: AlertDialog,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
