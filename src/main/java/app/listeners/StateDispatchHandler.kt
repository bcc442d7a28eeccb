/*
 * Renders ViewState values for an activity. Loading and HideLoading show or dismiss progressDialog
 * only when that changes its state. Toasts and ok dialogs go to the activity's helpers, and
 * ShowConnections opens the connection dialog unless it is visible. Both an "Unauthorized" toast
 * and ReLogin show a message and then open the splash screen two seconds later on the activity's
 * coroutine scope.
 */
package app.listeners

import androidx.viewbinding.ViewBinding
import id.co.cyvaren.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StateDispatchHandler(
    private val activity: BaseActivity<*, *>
) : (BaseViewModel.ViewState) -> Unit {
    override fun invoke(state: BaseViewModel.ViewState) {
        when (state) {
            BaseViewModel.ViewState.Loading -> {
                // A null progressDialog skips both show and dismiss.
                if (activity.progressDialog != null && !activity.progressDialog!!.isShowing) {
                    activity.progressDialog!!.show()
                }
            }
            BaseViewModel.ViewState.HideLoading -> {
                if (activity.progressDialog != null && activity.progressDialog!!.isShowing) {
                    activity.progressDialog!!.dismiss()
                }
            }
            is BaseViewModel.ViewState.ShowToast -> {
                val message = state.message
                // This is an exact, case-sensitive match; only this text schedules the splash
                // screen after the toast.
                if (message == "Unauthorized") {
                    activity.showToast(message)
                    // delay suspends the coroutine instead of blocking the main thread, so the
                    // toast stays up for the 2000 ms before the switch.
                    activity.launch {
                        delay(2000)
                        activity.showSplashScreen()
                    }
                } else {
                    activity.showToast(message)
                }

            }
            is BaseViewModel.ViewState.ShowOkDialog -> {
                val message = state.message
                activity.showOkDialog(message.orEmpty())
            }
            is BaseViewModel.ViewState.ShowConnections -> {
                // The visibility check avoids showing the same dialog again while it is on screen.
                if (activity.chatReceiver != null && !activity.chatReceiver!!.isVisible) {
                    activity.chatReceiver!!.show(activity.supportFragmentManager, "connections")
                }
            }
            BaseViewModel.ViewState.ReLogin -> {
                activity.showToast("No Authorization, Please Re Login")
                activity.launch {
                    delay(2000)
                    activity.showSplashScreen()
                }
            }
            BaseViewModel.ViewState.Cleared -> {

            }
        }
    }

}
