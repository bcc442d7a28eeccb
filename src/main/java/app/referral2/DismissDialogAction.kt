/*
 * A no-argument function object that dismisses the wrapped dialog.
 */
package app.referral2

import android.app.AlertDialog

class DismissDialogAction(private val dialog: AlertDialog) : () -> Unit {

  override fun invoke() {
    dialog.dismiss()
  }

}
