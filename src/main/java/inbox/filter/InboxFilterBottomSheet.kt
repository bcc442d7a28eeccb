/*
 * Shows a frameless bottom sheet with three filter choices and a close image, and reports the
 * chosen filter to a listener. onCreateView inflates the layout, checks that every required child
 * view exists and builds the binding, which onViewCreated then uses to attach click listeners.
 * updateFilterSelection restyles the three buttons so one looks selected, passes "general", "info"
 * or "promo" to the callback and dismisses the sheet. Both binding and callback are lateinit, so
 * binding is usable only after onCreateView succeeds, and the owner must set callback before any
 * selection is made.
 */
package inbox.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.co.cyvaren.R
import app.binding2.MultiStateBinding

class InboxFilterBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Passed as which to the listeners on image and footerView, while actionView and
         * primaryView get 1 instead.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only in onCreateView, once all required views are found, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiStateBinding
    /**
     * Never assigned in this class, so the host must set it before updateFilterSelection runs or
     * the callback call throws.
     */
    lateinit var callback: FilterSelectionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_inbox_set_filter, container, false)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout, and this root
        // is passed twice to MultiStateBinding.
        val rootLayout = view as ConstraintLayout
        // Id of the first child view that could not be found
        var missingId = R.id.btn_general
        // missingId moves ahead just before each lookup, so on failure it holds the first absent
        // view: if btn_info is missing, the error names btn_info and the later views are not
        // checked.
        val generalButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_general)
        if (generalButton != null) {
            missingId = R.id.btn_info
            val infoButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_info)
            if (infoButton != null) {
                missingId = R.id.btn_promo
                val promoButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_promo)
                if (promoButton != null) {
                    missingId = R.id.guideline_left
                    val leftGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_left)
                    if (leftGuideline != null) {
                        missingId = R.id.guideline_right
                        val rightGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_right)
                        if (rightGuideline != null) {
                            missingId = R.id.iv_close
                            val closeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                            if (closeImage != null) {
                                missingId = R.id.rel_general
                                val generalLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rel_general)
                                if (generalLayout != null) {
                                    missingId = R.id.rel_info
                                    val infoLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rel_info)
                                    if (infoLayout != null) {
                                        missingId = R.id.rel_promo
                                        val promoLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rel_promo)
                                        if (promoLayout != null) {
                                            // Reached only when all nine lookups succeed.
                                            binding = MultiStateBinding(rootLayout, rootLayout, generalButton, infoButton,
                                                    promoButton, leftGuideline, rightGuideline, closeImage,
                                                    generalLayout, infoLayout, promoLayout)

                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, and the resource name makes the error readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs after onCreateView has returned, so binding is already set here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Image gets OptionClickListener and footerView OptionButtonClickListener, both with which
        // 0, while actionView and primaryView get the same pair with which 1.
        binding.image.setOnClickListener(OptionClickListener(
                bottomSheet = this,
                which = DEFAULT_VALUE
        ))

        (binding.footerView as View).setOnClickListener(OptionButtonClickListener(
                bottomSheet = this,
                which = DEFAULT_VALUE
        ))

        (binding.actionView as View).setOnClickListener(OptionClickListener(
                bottomSheet = this,
                which = 1
        ))

        (binding.primaryView as View).setOnClickListener(OptionButtonClickListener(
                bottomSheet = this,
                which = 1
        ))

    }

    /**
     * Matches exact strings only, so "promo" and "info" have their own branches while null or
     * anything else, such as "Promo", falls to the general branch. Each branch gives the chosen
     * button white text and the solid purple background, resets the other two to base_purple text,
     * then reports and dismisses. requireContext throws if the fragment is not attached.
     */
    fun updateFilterSelection(currentFilter: String?) {
        when(currentFilter) {
            "promo" -> {
                (binding.footerView as Button).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                (binding.footerView as Button).setBackgroundResource(R.drawable.bg_new_rounded_outer_white_solid_purple)
                (binding.primaryView as Button).setTextColor(ContextCompat.getColor(requireContext(), R.color.base_purple))
                (binding.primaryView as Button).setBackgroundResource(R.drawable.bg_new_rounded_outer_purple_solid_white)
                (binding.actionView as Button).setTextColor(ContextCompat.getColor(requireContext(), R.color.base_purple))
                (binding.actionView as Button).setBackgroundResource(R.drawable.bg_new_rounded_outer_purple_solid_white)
                // The callback is told before dismiss, so it runs while the sheet is still shown.
                callback.onFilterSelected("promo")
                dismiss()
            }

            "info" -> {
                (binding.actionView as Button).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                (binding.actionView as Button).setBackgroundResource(R.drawable.bg_new_rounded_outer_white_solid_purple)
                (binding.primaryView as Button).setTextColor(ContextCompat.getColor(requireContext(), R.color.base_purple))
                (binding.primaryView as Button).setBackgroundResource(R.drawable.bg_new_rounded_outer_purple_solid_white)
                (binding.footerView as Button).setTextColor(ContextCompat.getColor(requireContext(), R.color.base_purple))
                (binding.footerView as Button).setBackgroundResource(R.drawable.bg_new_rounded_outer_purple_solid_white)
                callback.onFilterSelected("info")
                dismiss()
            }

            else -> {
                (binding.primaryView as Button).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                (binding.primaryView as Button).setBackgroundResource(R.drawable.bg_new_rounded_outer_white_solid_purple)
                (binding.footerView as Button).setTextColor(ContextCompat.getColor(requireContext(), R.color.base_purple))
                (binding.footerView as Button).setBackgroundResource(R.drawable.bg_new_rounded_outer_purple_solid_white)
                (binding.actionView as Button).setTextColor(ContextCompat.getColor(requireContext(), R.color.base_purple))
                (binding.actionView as Button).setBackgroundResource(R.drawable.bg_new_rounded_outer_purple_solid_white)
                // Reported for every input other than "promo" and "info", including null.
                callback.onFilterSelected("general")
                dismiss()
            }
        }
    }

    /**
     * Receives only "general", "info" or "promo" from this class.
     */
    interface FilterSelectionListener {
        fun onFilterSelected(filter: String)
    }
}
