/*
 * Two callbacks, one for a confirmed outcome and one for a cancelled outcome.
 */
package app.mainactions

interface ScrollCallbacks {
    fun onConfirmed()
    fun onCancelled()
}
