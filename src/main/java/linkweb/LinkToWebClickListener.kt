package linkweb

import android.content.Intent
import android.view.View
import id.co.cyvaren.presentation.linkweb.LinkWebActivity
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity

/**
 * Opens the QR scanner for linking a web session; the scanner's result comes back through the
 * activity's launcher.
 */
class LinkToWebClickListener(private val activity: LinkWebActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.permissionLauncher.launch(Intent(activity, ScanLinkWebActivity::class.java))
    }
}
