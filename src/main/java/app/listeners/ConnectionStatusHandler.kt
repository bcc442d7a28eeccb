/*
 * Reacts to a connectivity flag for an activity. When the flag is false, it shows the activity's
 * connection dialog unless that dialog is already visible. In both cases it stores the flag as
 * loadingEnabled.
 */
package app.listeners

import androidx.viewbinding.ViewBinding
import id.co.cyvaren.base.BaseActivity

class ConnectionStatusHandler(
    private val activity: BaseActivity<*, *>
) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        if (!enable) {
            // A null chatReceiver skips the dialog, and the visibility check avoids showing it
            // again while it is on screen.
            if (activity.chatReceiver != null && !activity.chatReceiver!!.isVisible) {
                activity.chatReceiver!!.show(activity.supportFragmentManager, "connections")
            }
        }
        activity.loadingEnabled = enable
    }

}
