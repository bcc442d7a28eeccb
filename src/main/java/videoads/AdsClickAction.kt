package videoads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.common.AppUtils

/**
 * Tap on the reward video (DetailVideoAdsActivity): opens the ad's link in the browser. An empty
 * url opens nothing. adsId names the ad the link belongs to.
 */
class AdsClickAction(
    private val activity: Activity,
    private val url: String,
    private val adsId: Int
) : () -> Unit {
    override fun invoke() {
        if (url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(AppUtils.withHttpScheme(url))
            activity.startActivity(intent)
        }
    }
}
