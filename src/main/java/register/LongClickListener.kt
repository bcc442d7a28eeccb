package register

import android.view.View
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2

/**
 * Long press on the register screen's header. It hides the keyboard and leaves the press
 * unconsumed, so the header's normal long-click handling still runs.
 */
class LongClickListener(private val activity: RegisterActivityV2) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        activity.hideKeyboard()
        return false
    }
}
