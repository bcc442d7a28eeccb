/*
 * Shows a location-permission dialog and forwards button taps to a host-supplied
 * PermissionDialogListener, whose turn-on path asks it to open location settings.
 */
package permission.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseDialogFragment
import id.co.cyvaren.databinding.FragmentPermissionLocationDialogBinding
import permission.PermissionDialogListener

class PermissionLocationDialog : BaseDialogFragment<FragmentPermissionLocationDialogBinding>() {

    /**
     * Assigned by the host; while it is null, taps on either button do nothing.
     */
    var listener: PermissionDialogListener? = null

    companion object {
        const val NO_REQUEST = 0
    }

    /**
     * Supplies the generated binding's inflate reference, which BaseDialogFragment uses to build
     * binding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentPermissionLocationDialogBinding {
        return FragmentPermissionLocationDialogBinding::inflate
    }

    /**
     * btnTurnOff reports onDismiss. Neither handler dismisses the dialog itself.
     */
    override fun setupClickListeners() {
        with(binding) {
            btnTurnOn.setOnClickListener {
                listener?.openLocationSettings()
            }
            btnTurnOff.setOnClickListener {
                listener?.onDismiss()
            }
        }
    }
}
