/*
 * Bottom-sheet fragment that lets the user narrow promotions by location and by a validity period
 * of 10, 15 or 30 days. `onCreateView` builds the binding by hand, and `onViewCreated` wires the
 * buttons. Those buttons call `updateFilterSelection`, which keeps the selection in
 * `locationSelected` and `selectedDays` and restyles the buttons to match. Submitting sends that
 * state, plus the `tvLocation` text, to `listener.onFilterApplied`. The search icon instead sends
 * the typed text to `onLocationSelected`. Both paths then dismiss the sheet.
 */
package promotion.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.viewbinding.ViewBindings
import app.binding2.BottomSheetPromotionSetFilterBinding
import app.util6.setButtonStyle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import id.co.cyvaren.R

class PromotionFilterSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in `onCreateView`; `onViewCreated` and `updateFilterSelection` read it, so calling
     * `updateFilterSelection` before the view exists throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: BottomSheetPromotionSetFilterBinding
    /**
     * Set by the host. If it is null, submit and search only dismiss the sheet and report nothing.
     */
    var listener: FilterListener? = null
    /**
     * Flipped on each tap of the location button, starting from false.
     */
    private var locationSelected: Boolean = false
    /**
     * Stays 0 until a validity button is tapped, then holds 10, 15 or 30. No button clears it back
     * to 0.
     */
    private var selectedDays: Int = 0

    companion object {
        const val DEFAULT = 0
    }

    /**
     * Receives the chosen filter on submit, or the typed search text from the search icon, but
     * never both from a single tap.
     */
    interface FilterListener {
        fun onFilterApplied(
            locationSelected: Boolean,
            selectedDays: Int,
            selectedLocation: String
        )

        fun onLocationSelected(menu: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the frameless style and
        // theme to take effect.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToRoot` is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.bottom_sheet_promotion_set_filter, container, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = 0
        // Records the ID before looking it up, so when a lookup fails `missingId` names exactly
        // that view.
        fun <T : View> find(id: Int): T? {
            missingId = id
            return ViewBindings.findChildViewById<T>(view, id)
        }
        binding = run {
            // Each lookup returns null out of `run` on the first missing view, skipping the rest.
            // For example, if `tv_location` is absent, the lookups stop there and the exception
            // below names `tv_location`.
            val btnFilterFifteenDays = find<Button>(R.id.btn_filter_fifteen_days) ?: return@run null
            val btnFilterLocation = find<Button>(R.id.btn_filter_location) ?: return@run null
            val btnFilterTenDays = find<Button>(R.id.btn_filter_ten_days) ?: return@run null
            val btnFilterThirtyDays = find<Button>(R.id.btn_filter_thirty_days) ?: return@run null
            val btnSearch = find<ImageView>(R.id.btn_search) ?: return@run null
            val btnSubmitFilterLoyalty =
                find<Button>(R.id.btn_submit_filter_loyalty) ?: return@run null
            val edtSearch = find<AppCompatEditText>(R.id.edt_search) ?: return@run null
            val frmSearch = find<FrameLayout>(R.id.frm_search) ?: return@run null
            val ivCloseFilter = find<ImageView>(R.id.iv_close_filter) ?: return@run null
            val llSubmitFilter = find<LinearLayout>(R.id.ll_submit_filter) ?: return@run null
            val strokeFilter = find<View>(R.id.stroke_filter) ?: return@run null
            val strokeFilter3 = find<View>(R.id.stroke_filter_3) ?: return@run null
            val strokeFilter4 = find<View>(R.id.stroke_filter_4) ?: return@run null
            val toggleLayout = find<ImageView>(R.id.toggle_layout) ?: return@run null
            val tvFilter = find<TextView>(R.id.tv_filter) ?: return@run null
            val tvLocation = find<TextView>(R.id.tv_location) ?: return@run null
            val tvSelectLocation = find<TextView>(R.id.tv_select_location) ?: return@run null
            val tvSelectValidPeroid =
                find<TextView>(R.id.tv_select_valid_peroid) ?: return@run null
            val tvValidPeroid = find<TextView>(R.id.tv_valid_peroid) ?: return@run null
            // The root must be a `ConstraintLayout`, or this cast throws.
            BottomSheetPromotionSetFilterBinding(
                view as ConstraintLayout,
                btnFilterFifteenDays,
                btnFilterLocation,
                btnFilterTenDays,
                btnFilterThirtyDays,
                btnSearch,
                btnSubmitFilterLoyalty,
                edtSearch,
                frmSearch,
                ivCloseFilter,
                llSubmitFilter,
                strokeFilter,
                strokeFilter3,
                strokeFilter4,
                toggleLayout,
                tvFilter,
                tvLocation,
                tvSelectLocation,
                tvSelectValidPeroid,
                tvValidPeroid
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing dismisses without calling the listener, so the current selections are discarded.
        binding.ivCloseFilter.setOnClickListener {
            dismiss()
        }
        // Setup button listeners
        binding.btnFilterLocation.setOnClickListener {
            // The `days` argument is ignored for `LOCATION`; only the toggle matters.
            updateFilterSelection("LOCATION", 0)
        }
        binding.btnFilterTenDays.setOnClickListener {
            updateFilterSelection("EXPIRED", 10)
        }
        binding.btnFilterFifteenDays.setOnClickListener {
            updateFilterSelection("EXPIRED", 15)
        }
        binding.btnFilterThirtyDays.setOnClickListener {
            updateFilterSelection("EXPIRED", 30)
        }
        binding.btnSubmitFilterLoyalty.setOnClickListener {
            // Reads the state and `tvLocation` text at tap time, so the listener gets the latest
            // selection.
            fun filterPromotions() {
                listener?.onFilterApplied(
                    locationSelected,
                    selectedDays,
                    binding.tvLocation.text.toString()
                )
                dismiss()
            }

            filterPromotions()
        }
        binding.btnSearch.setOnClickListener {
            // Search reports through `onLocationSelected` rather than `onFilterApplied`, so the
            // toggle and day selections are not sent on this path.
            listener?.onLocationSelected(binding.edtSearch.text.toString())
            dismiss()
        }
    }

    /**
     * Public, so callers can preselect a filter. Any `filter` value other than the two handled
     * strings does nothing.
     */
    fun updateFilterSelection(filter: String, days: Int) {
        when (filter) {
            "LOCATION" -> {
                // Each branch restyles the button, then yields the new state. A selected button
                // returns to the purple stroke with `base_purple` and yields false. An unselected
                // one gets the violet stroke with `magenta` and yields true.
                locationSelected = if (locationSelected) {
                    binding.btnFilterLocation.setButtonStyle(
                        requireContext(),
                        R.drawable.bg_new_rounded_purple_stroke_32,
                        R.color.base_purple
                    )
                    false
                } else {
                    binding.btnFilterLocation.setButtonStyle(
                        requireContext(),
                        background = R.drawable.bg_new_rounded_violet_stroke_32,
                        R.color.magenta
                    )
                    true
                }
            }

            "EXPIRED" -> {
                // The value is stored before the restyling, and it is stored even when it matches
                // none of the three buttons.
                selectedDays = days
                // All three buttons are restyled on every call, so only the one matching `days`
                // shows the violet, magenta selected style. For example, `days` = 15 highlights
                // fifteen and resets ten and thirty to purple. A value such as 7 leaves all three
                // unselected.
                binding.btnFilterTenDays.setButtonStyle(
                    requireContext(),
                    background = if (days==10){R.drawable.bg_new_rounded_violet_stroke_32}else{  R.drawable.bg_new_rounded_purple_stroke_32},
                    if (days==10){R.color.magenta}else{  R.color.base_purple}
                )
                binding.btnFilterFifteenDays.setButtonStyle(
                    requireContext(),
                    background = if (days==15){R.drawable.bg_new_rounded_violet_stroke_32}else{  R.drawable.bg_new_rounded_purple_stroke_32},
                    if (days==15){R.color.magenta}else{  R.color.base_purple}

                )
                binding.btnFilterThirtyDays.setButtonStyle(
                    requireContext(),background = if (days==30){R.drawable.bg_new_rounded_violet_stroke_32}else{  R.drawable.bg_new_rounded_purple_stroke_32},
                    if (days==30){R.color.magenta}else{  R.color.base_purple}
                )
            }
        }
    }
}
