package util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Hides the soft keyboard shown for view. Without a view (nothing focused) there is no window
     * token, so nothing happens.
     */
    @JvmStatic
    fun hide(activity: Activity, view: View?) {
        val token = view?.windowToken ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(token, 0)
    }
}
