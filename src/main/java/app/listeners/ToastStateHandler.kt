/*
 * Reacts only to ShowToast, passing its message and the activity to ErrorFactory.showToast. Every
 * other state is ignored.
 */
package app.listeners

import androidx.viewbinding.ViewBinding
import app.error.ErrorFactory
import id.co.cyvaren.base.DataListActivity

class ToastStateHandler(
    private val activity: DataListActivity<*, *>
) : (BaseViewModel.ViewState) -> Unit {
    override fun invoke(state: BaseViewModel.ViewState) {
        if (state is BaseViewModel.ViewState.ShowToast) {
            ErrorFactory.showToast(activity, state.message)
        }
    }

}
