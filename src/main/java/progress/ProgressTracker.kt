package progress

import okhttp3.HttpUrl
import timber.log.Timber

/**
 * Keeps the download progress of one response and logs it each time it reaches a new percent.
 */
class ProgressTracker {

    /** The last percent reported, -1 before the first update. */
    var percent = -1
        private set

    fun update(url: HttpUrl, bytesRead: Long, contentLength: Long) {
        // An unknown length (-1) or an empty body has no percent to report.
        if (contentLength <= 0) return
        val current = (bytesRead * 100 / contentLength).toInt()
        if (current != percent) {
            percent = current
            Timber.d("Loading %s: %d%%", url, current)
        }
    }
}
