package app.render2

import android.view.View

/**
 * A [Runnable] that clears the pending items of [holder].
 */
class PendingClearTask(
    val view: View,
    val holder: PendingStateHolder,
) : Runnable {

    /**
     * Only empties the list; dirty and view are never changed here.
     */
    override fun run() {
        holder.items.clear()
    }
}
