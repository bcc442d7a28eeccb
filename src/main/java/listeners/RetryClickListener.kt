package listeners

import android.app.Activity
import id.co.braretro.utility.richview.ErrorView

/**
 * Retries a screen that failed to load by recreating it, which runs its loading again.
 */
class RetryClickListener(private val activity: Activity) : ErrorView.OnRetryClickListener {
    override fun onRetry() {
        activity.recreate()
    }
}
