/*
 * Renders ViewState values for a fragment. Loading shows a fresh wait dialog stored in
 * fragment.dialog, and HideLoading dismisses that dialog if it is showing. Toasts go to
 * showMessage, and ok dialogs open a non-cancelable dialog. ReLogin hands off to
 * handleUnauthorized, and ShowConnections opens the connection dialog. Cleared falls to the empty
 * else branch.
 */
package app.listeners

import androidx.viewbinding.ViewBinding
import app.common.DialogHelper
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseFragment

class FragmentStateHandler(
    private val fragment: BaseFragment<*, *>
) : (BaseViewModel.ViewState) -> Unit {
    override fun invoke(state: BaseViewModel.ViewState) {
        when (state) {
            BaseViewModel.ViewState.Loading -> {
                // Every Loading dismisses any earlier dialog, then creates a new one and replaces
                // the reference. HideLoading only dismisses the latest one.
                fragment.dialog?.dismiss()
                fragment.dialog = DialogHelper.createLoadingDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.wg_label_please_wait)
                )
                fragment.dialog!!.show()
            }
            BaseViewModel.ViewState.HideLoading -> {
                // A null or already hidden dialog makes this step do nothing, so HideLoading
                // without an earlier Loading has no effect.
                if (fragment.dialog != null && fragment.dialog!!.isShowing) {
                    fragment.dialog!!.dismiss()
                }
            }
            is BaseViewModel.ViewState.ShowToast -> {
                fragment.showMessage(state.message)
            }
            is BaseViewModel.ViewState.ShowOkDialog -> {
                // The title is empty, and a null message is shown as empty text.
                DialogHelper.showNonCancelableDialog(
                    fragment.requireContext(),
                    "",
                    state.message.orEmpty(),
                    fragment.getString(R.string.label_dialog_btn_ok),
                    FragmentDismissListener.DISMISS
                )
            }
            BaseViewModel.ViewState.ReLogin -> fragment.handleUnauthorized()


            // childFragmentManager ties the connection dialog to this fragment rather than to its
            // activity.
            BaseViewModel.ViewState.ShowConnections -> fragment.dialogConnection.show(
                fragment.childFragmentManager,
                "connections"
            )
            else -> {
            }
        }
    }

}
