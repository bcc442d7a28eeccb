package app.dialogs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import id.co.cyvaren.databinding.DialogRequestPermissionBinding

/**
 * Wires the buttons of a permission-request dialog; [kind] selects the screen held in [target].
 * Kind 1: the QR scanner's camera permission was refused.
 */
class PermissionDialogHandler(
    val kind: Int,
    val target: Any
) : (DialogRequestPermissionBinding, AlertDialog) -> Unit {

    override fun invoke(binding: DialogRequestPermissionBinding, dialog: AlertDialog) {
        val activity = target as Activity
        // The app's own settings page, where the refused permission can be granted.
        binding.btnOpen.setOnClickListener {
            dialog.dismiss()
            activity.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null)
                )
            )
        }
        // Without the camera the scanner has nothing to show, so cancelling leaves the screen.
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
    }
}
