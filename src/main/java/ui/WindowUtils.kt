package ui

import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Small window helpers for dialogs.
 */
object WindowUtils {

    /**
     * Fills the window's background with one colour; 0 makes it transparent, so only the dialog's
     * own layout shows.
     */
    @JvmStatic
    fun colorAtTransparent(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
