/*
 * Shows a bottom sheet whose only wired behaviour is a close icon that dismisses it. onCreateView
 * inflates the layout, checks that two guidelines and the close icon exist, then binds it and
 * keeps the binding in a lateinit field that onViewCreated relies on. refresh may be called at any
 * time and only lays the view out again once the binding exists.
 */
package app.phonecode

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import id.co.cyvaren.databinding.DialogPhoneCountryCodeBinding as AdsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.co.cyvaren.R

class PhoneCountryCodeDialog : BottomSheetDialogFragment() {

    lateinit var binding : AdsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.dialog_phone_country_code, container, false)
        // Throws ClassCastException before any lookup if the layout's root is not a
        // ConstraintLayout.
        val layout = view as ConstraintLayout
        // Look up the required child views; a missing one fails with its resource name
        var missingId = R.id.guideline_left
        // missingId is moved forward before each next lookup, so a null result leaves it naming
        // the view that was not found.
        val guidelineLeft = ViewBindings.findChildViewById(view, R.id.guideline_left) as Guideline?
        if (guidelineLeft != null) {
            missingId = R.id.guideline_right
            val guidelineRight = ViewBindings.findChildViewById(view, R.id.guideline_right) as Guideline?
            if (guidelineRight != null) {
                missingId = R.id.iv_close
                val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView?
                if (ivClose != null) {
                    // binding is assigned only on this path, after every check has passed.
                    binding = AdsBinding.bind(layout)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has returned normally, so binding is set by now.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Lays the sheet out again, for when the screen behind it comes back.
     */
    fun refresh() {
        // The isInitialized check avoids UninitializedPropertyAccessException when refresh is
        // called before onCreateView has run.
        if (this::binding.isInitialized) binding.root.requestLayout()
    }

}
