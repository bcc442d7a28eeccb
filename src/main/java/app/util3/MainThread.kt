/*
 * Provides one shared Handler bound to the main looper, and a check that compares the current
 * thread with the main looper's thread.
 */
package app.util3

import android.os.Handler
import android.os.Looper

object MainThread {

    /**
     * Created on first access to the object; anything posted through it runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    fun isMainThread(): Boolean = Thread.currentThread() == Looper.getMainLooper().thread

}
