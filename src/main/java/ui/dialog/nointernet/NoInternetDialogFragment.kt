/*
 * Inflates the no-connection layout, confirms that its four required child views exist, and binds
 * it. onViewCreated then wires the try-again button. The binding is set only in onCreateView,
 * which the fragment lifecycle runs before onViewCreated. The dialog's theme comes from getTheme.
 */
package ui.dialog.nointernet

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import id.co.cyvaren.databinding.DialogFragmentNoInternetConnectionBinding as AdsBinding
import id.co.cyvaren.R

/**
 * Shows the no-connection layout and forwards each try-again tap to listener. The fragment
 * manager recreates a showing dialog without a listener; that copy closes itself on the tap.
 */
class NoInternetDialogFragment (private val listener: NoInternetListener?) : DialogFragment() {

    /**
     * The fragment framework re-creates fragments through a public no-argument constructor; this
     * one leaves listener null.
     */
    constructor() : this(null)

    /**
     * It is assigned only after all four child views are found. Reading it before onCreateView
     * returns throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AdsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_fragment_no_internet_connection, container, false)
        // Look up each child view; the id of the first one missing is reported
        var missingId = R.id.btn_try_again
        val btnTryAgain = ViewBindings.findChildViewById(root, R.id.btn_try_again) as Button?
        if (btnTryAgain != null) {
            missingId = R.id.image
            val image = ViewBindings.findChildViewById(root, R.id.image) as ImageView?
            if (image != null) {
                missingId = R.id.tv_description
                val tvDescription = ViewBindings.findChildViewById(root, R.id.tv_description) as TextView?
                if (tvDescription != null) {
                    missingId = R.id.tv_label
                    val tvLabel = ViewBindings.findChildViewById(root, R.id.tv_label) as TextView?
                    if (tvLabel != null) {
                        binding = AdsBinding.bind(root)
                        return binding.root
                    }
                }
            }
        }
        // If btn_try_again is present but image is not, missingId is R.id.image, and that name is
        // reported.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnTryAgain.setOnClickListener {
            // The Elvis operator falls back to dismiss() only when listener is null, because
            // onRetry returns Unit, which is never null.
            listener?.onRetry() ?: dismiss()
        }
    }

    /**
     * DialogFragment applies this style when it builds the dialog.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }
}
