/*
 * Play action for the activity's current CCTV. A favorite opens the player directly, with the CCTV
 * passed as an extra. Any other CCTV first shows a confirmation dialog, whose OK button runs
 * ConfirmPlayCctvHandler and whose Cancel button runs DismissDialogHandler. Both handlers hold the
 * same dialog, so either one can close it.
 */
package app.gardevo

import android.app.AlertDialog
import android.content.Intent
import android.widget.Button
import app.common.DialogFactory
import app.util.WindowUtils
import id.co.cyvaren.R
import id.co.cyvaren.presentation.gardevo.GardeVoActivity
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity

class ShowPlayDialogAction(
    private val activity: GardeVoActivity,
) : () -> Unit {

    override fun invoke() {
        with(activity) {
            // Nothing happens while cctvData is null.
            cctvData?.let { cctv ->
                when (activity.isFavorite) {
                    // Only true opens the player directly; any other value takes the dialog
                    // branch.
                    true -> {
                        val intent = Intent(activity, CctvPlayerActivity::class.java)
                        intent.putExtra("CCTV_PARCEL", cctv)
                        startActivity(intent)
                    }
                    else -> {
                        val dialogBuilder = AlertDialog.Builder(activity)
                        val dialogView = layoutInflater.inflate(
                            R.layout.alert_dialog_play_cctv,
                            null
                        )
                        dialogBuilder.setView(dialogView)
                        // The dialog is built after setView, so it shows the inflated layout, and
                        // the buttons are looked up in that same view.
                        val dialog = DialogFactory.createDialog(dialogBuilder, false, false)

                        val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)
                        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)

                        btnOk.setClickAction(
                            ConfirmPlayCctvHandler(activity, cctv, dialog)
                        )

                        btnCancel.setClickAction(DismissDialogHandler(dialog))

                        dialog.window?.let { WindowUtils.setBackgroundColor(0, it) }
                        dialog.show()
                    }
                }
            }
        }
    }
}
