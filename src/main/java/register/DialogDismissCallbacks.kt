package register

import android.content.DialogInterface

/**
 * Dismiss listeners of the register screen's dialogs. [DISMISS] is for a dialog whose result is
 * delivered by its buttons, so closing it needs no follow-up.
 */
class DialogDismissCallbacks private constructor() : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
    }

    companion object {
        @JvmField
        val DISMISS = DialogDismissCallbacks()
    }
}
