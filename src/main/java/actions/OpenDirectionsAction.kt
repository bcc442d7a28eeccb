package actions

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import id.co.obtedex.model.response.wifi.WifiLocationData

/**
 * Opens a maps app with directions to the Wi-Fi spot, then closes the dialog.
 */
class OpenDirectionsAction(
    private val activity: Activity,
    private val item: WifiLocationData,
    private val dialog: AlertDialog?
) : () -> Unit {
    override fun invoke() {
        val uri = Uri.parse(
            "https://www.google.com/maps/dir/?api=1&destination=${item.latitude},${item.longitude}"
        )
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app can show the route; the dialog still closes.
        }
        dialog?.dismiss()
    }
}
