package redeem

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import id.co.cyvaren.R

/**
 * Asks the user to confirm redeeming a reward with points. The redeem button runs [onRedeem]
 * (set by the host before showing) and closes the dialog; cancel only closes it.
 */
class RedeemDialogFragment : DialogFragment() {

    var onRedeem: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.lr_redeem)
            .setMessage(R.string.lr_redeem_confirm)
            .setPositiveButton(R.string.lr_redeem) { dialog, _ ->
                dialog.dismiss()
                onRedeem?.invoke()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
