/*
 * Shares a link through the system chooser. When no activity can take it, the link goes to the
 * clipboard and a toast says so.
 */
package extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import id.co.cyvaren.R

fun Activity.share(id: String, shareableUrl: String?) {
    // A null or blank link returns without doing anything.
    val link = shareableUrl?.takeIf { it.isNotBlank() } ?: return
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, link)
    }
    try {
        startActivity(Intent.createChooser(intent, getString(R.string.cctv_share_title)))
    } catch (e: ActivityNotFoundException) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // id becomes the label of the clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(id, link))
        Toast.makeText(this, R.string.cctv_share_link_copied, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Same as Activity.share, with the activity passed as a plain argument.
 */
fun shareImages(activity: Activity, id: String, shareableUrl: String?) = activity.share(id, shareableUrl)
