package scanner

import android.app.Activity

/**
 * Dialog OK action of the scanner screen: closes the given activity.
 */
class ActivityFinisher(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
