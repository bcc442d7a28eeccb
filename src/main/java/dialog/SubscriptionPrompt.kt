/*
 * Shows a confirmation dialog for a CCTV subscription and calls onSubscribe only when the positive
 * button is pressed.
 */
package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import id.co.cyvaren.R

object SubscriptionPrompt {

    /**
     * A null or blank message falls back to the default subscription text.
     */
    fun show(context: Context, message: String?, onSubscribe: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(R.string.cctv_subscription_title)
            .setMessage(
                if (message.isNullOrBlank()) context.getString(R.string.cctv_subscription_message)
                else message
            )
            .setPositiveButton(R.string.cctv_subscription_subscribe) { dialog, _ ->
                dialog.dismiss()
                // Runs after dismiss, so the dialog is already closing when the subscribe action
                // starts.
                onSubscribe()
            }
            .setNegativeButton(R.string.cctv_subscription_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
