package permission.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseDialogFragment
import databinding.FragmentPermissionLocationDialogBinding

class PermissionLocationDialog : BaseDialogFragment<FragmentPermissionLocationDialogBinding>() {

    /**
     * Nullable and unset by default, so clicks with no listener attached do nothing.
     */
    var listener: Listener? = null

    companion object {
        const val NO_REQUEST = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentPermissionLocationDialogBinding {
        return FragmentPermissionLocationDialogBinding::inflate
    }

    /**
     * btnTurnOff reports onNotNowClicked. Neither handler dismisses the dialog itself.
     */
    override fun setupClickListeners() {
        with(binding) {
            btnTurnOn.setOnClickListener {
                listener?.onTurnOnClicked()
            }
            btnTurnOff.setOnClickListener {
                listener?.onNotNowClicked()
            }
        }
    }
}
