package dialogs

import android.app.Activity
import android.app.Dialog
import app.binding2.ButtonTextBinding
import id.co.cyvaren.R

/**
 * Fills the request-denied dialog: the message names the refused permission, and OK closes the
 * dialog.
 */
class DialogBinder(
    private val activity: Activity,
    private val permission: String
) : (ButtonTextBinding, Dialog) -> Unit {

    override fun invoke(binding: ButtonTextBinding, dialog: Dialog) {
        binding.titleText.text = activity.getString(R.string.dialog_request_denied_message, permission)
        binding.actionButton.setOnClickListener { dialog.dismiss() }
    }
}
