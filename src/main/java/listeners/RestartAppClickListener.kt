package listeners

import android.app.Activity
import android.content.Intent
import id.co.braretro.utility.richview.ErrorView

/**
 * Restarts the app from its launcher screen in a fresh task, dropping the current screens.
 */
class RestartAppClickListener(private val activity: Activity) : ErrorView.OnRetryClickListener {
    override fun onRetry() {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
