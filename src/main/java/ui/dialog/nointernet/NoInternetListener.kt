/*
 * A callback that the no-connection dialog invokes when try again is tapped.
 */
package ui.dialog.nointernet

interface NoInternetListener {
    fun onRetry()
}
