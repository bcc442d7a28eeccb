/*
 * Shows a bottom-sheet filter for loyalty rewards and turns the choices into one RequestRewards
 * that is handed to a FilterListener. Every button, toggle and point edit calls applyFilterOption.
 * It updates the selection state, then rebuilds every field of the shared rewards request from
 * that state and the text fields. The toggle flags, the chosen validity days and the last known
 * position are kept in fields between rebuilds. onCreate starts location tracking, onCreateView
 * checks and binds the layout, and onViewCreated restores a request passed in the arguments before
 * it attaches any listener.
 */
package id.co.cyvaren.presentation.loyalty.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.common.DateFormatter
import app.common.LocationLiveData
import app.common.LocationPermissionLiveData
import id.co.cyvaren.databinding.LayoutFilterLoyaltyBinding
import extensions.observe
import app.util6.setButtonStyle
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.co.obtedex.model.request.rewards.RequestRewards
import id.co.cyvaren.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class FilterLoyaltyDialogFragment : BottomSheetDialogFragment(), LifecycleOwner {

    private lateinit var binding: LayoutFilterLoyaltyBinding
    /**
     * Days of validity chosen, where 0 means none; only a positive value produces an end date.
     */
    private var selectedValidityDays = DEFAULT_INT
    /**
     * The one request object that every rebuild writes into; listeners receive this instance
     * itself, not a copy made here.
     */
    private var rewards : RequestRewards = RequestRewards()
    /**
     * Flipped by each press of the recommended button; the rebuild reads it to include or drop the
     * recommendation.
     */
    private var recommendedSelected : Boolean = false
    /**
     * Flipped by each press of the location button; the rebuild reads it to include or drop the
     * coordinates.
     */
    private var locationSelected : Boolean = false
    /**
     * Last position reported by the location observer set up in onCreate; it stays at 0.0, 0.0
     * until a location update arrives.
     */
    private var selectedLatLng: LatLng = LatLng(0.0, 0.0)

    private lateinit var locationLiveData: LocationPermissionLiveData
    private lateinit var fusedLocationUtil: LocationLiveData

    /**
     * Receives the outcome: onFilterApplied for submitted filters, and onSearchSubmitted when the
     * search icon is pressed with a keyword.
     */
    interface FilterListener{
        fun onFilterApplied(rewards: RequestRewards)

        fun onSearchSubmitted(query : String)
    }

    /**
     * When null, the clicks still rebuild rewards and dismiss, but nothing is notified.
     */
    var listener: FilterListener? = null

    companion object{
        const val DEFAULT_INT = 0
    }

    /**
     * Maps the location, 10-day and 30-day buttons to applyFilterOption by a fixed option number.
     */
    private class FilterClickListener(
        private val fragment: FilterLoyaltyDialogFragment,
        private val option: Int
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (option) {
                0 -> fragment.applyFilterOption("location", 0)
                1 -> fragment.applyFilterOption("validity", 10)
                2 -> fragment.applyFilterOption("validity", 30)
            }
        }
    }

    /**
     * Handles close (0), the recommended toggle (1), the 15-day button (2) and submit (3); close
     * dismisses without calling the listener.
     */
    private class ToggleClickListener(
        private val fragment: FilterLoyaltyDialogFragment,
        private val option: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (option) {
                0 -> fragment.dismiss()
                1 -> fragment.applyFilterOption("recomended", 0)
                2 -> fragment.applyFilterOption("validity", 15)
                3 -> {
                    // Submit sends rewards as last rebuilt. Typing in the search box does not
                    // rebuild it, so the search value sent here is the text the field held at the
                    // last toggle press or point edit.
                    fragment.listener?.onFilterApplied(fragment.rewards)
                    fragment.dismiss()
                }
            }
        }
    }

    /**
     * Bound to the search icon; unlike submit, it rebuilds rewards right before choosing between
     * search and filter.
     */
    private class ActionClickListener(
        private val fragment: FilterLoyaltyDialogFragment,
        private val binding: LayoutFilterLoyaltyBinding
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // The request is rebuilt from the screen first, so it carries the typed keyword.
            fragment.applyFilterOption("search", 0)
            // A keyword goes as a search, which replaces the whole filter; without one the filter
            // is applied. Only one of the two reloads the list, so no page arrives twice.
            if (!fragment.rewards.search.isNullOrEmpty()) {
                fragment.listener?.onSearchSubmitted(fragment.rewards.search!!)
            } else {
                fragment.listener?.onFilterApplied(fragment.rewards)
            }
            fragment.dismiss()
        }
    }

    /**
     * Runs the range check after each edit of the minimum field; the maximum watcher below does
     * the same for its own field.
     */
    private class MinPointTextWatcher(
        private val binding: LayoutFilterLoyaltyBinding,
        private val fragment: FilterLoyaltyDialogFragment
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            fragment.validatePointRange()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private class MaxPointTextWatcher(
        private val binding: LayoutFilterLoyaltyBinding,
        private val fragment: FilterLoyaltyDialogFragment
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            fragment.validatePointRange()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Rebuilds rewards, then marks the minimum field when the range is not strictly increasing.
     * With 500 and 500, or 600 and 500, the error shows and rewards gets no range. With 100 and
     * 500 the error is cleared and the range is sent.
     */
    private fun validatePointRange() {
        applyFilterOption("point", 0)
        if (parsePoint(binding.edtPointMin) >= parsePoint(binding.edtPointMax)) {
            binding.edtPointMin.error = getString(R.string.min_is_bigger)
        } else {
            binding.edtPointMin.error = null
            binding.edtPointMin.clearFocus()
        }
    }

    /**
     * An empty field and unparseable text both read as 0, so the range checks treat them alike.
     */
    private fun parsePoint(point: EditText): Int {
        return if (point.text.toString().isNotEmpty()) {
            // Commas are stripped, so "1,500" parses as 1500. Any other non-digit text or a value
            // beyond Int range counts as an empty field.
            point.text.toString().replace(",", "").toIntOrNull() ?: DEFAULT_INT
        } else {
            DEFAULT_INT
        }
    }

    /**
     * Updates the state for the given type, then rebuilds every field of rewards from the flags,
     * the chosen days and the text fields. Types not listed in the when, such as "point" and
     * "search", only rebuild. Whatever the type, rewards ends up matching the whole screen.
     */
    private fun applyFilterOption(type: String, option: Int) {
        when (type) {
            "validity" -> {
                // Reset button styles
                val resetButtons = listOf(binding.btnFilterTenDays, binding.btnFilterFifteenDays, binding.btnFilterThirtyDays)
                // All three validity buttons are reset first, so at most one stays highlighted. A
                // day count other than 10, 15 or 30 highlights none but is still stored and used
                // for the end date.
                resetButtons.forEach { button ->
                    button.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_purple_stroke_32, R.color.base_purple)
                }

                // Highlight selected button
                when (option) {
                    10 -> binding.btnFilterTenDays.setButtonStyle(
                        requireContext(),
                        R.drawable.bg_new_rounded_violet_stroke_32,
                        R.color.magenta
                    )
                    15 -> binding.btnFilterFifteenDays.setButtonStyle(
                        requireContext(),
                        R.drawable.bg_new_rounded_violet_stroke_32,
                        R.color.magenta
                    )
                    30 -> binding.btnFilterThirtyDays.setButtonStyle(
                        requireContext(),
                        R.drawable.bg_new_rounded_violet_stroke_32,
                        R.color.magenta
                    )
                }

                // Store the selected validity days
                selectedValidityDays = option
            }
            "location" ->{
                // Each press flips both the flag and the style, so a second press turns location
                // off again.
                if(locationSelected){
                    binding.btnFilterLocation.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_purple_stroke_32, R.color.base_purple)
                    locationSelected = false
                }else{
                    binding.btnFilterLocation.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_violet_stroke_32, R.color.magenta)
                    locationSelected = true
                }
            }
            "recomended" ->{
                if(recommendedSelected){
                    binding.btnFilterRecomended.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_purple_stroke_32, R.color.base_purple)
                    recommendedSelected = false
                }else{
                    binding.btnFilterRecomended.setButtonStyle(requireContext(), R.drawable.bg_new_rounded_violet_stroke_32, R.color.magenta)
                    recommendedSelected = true
                }
            }
        }

        // Collect current filter values
        val searchParam = binding.edtSearch.text.toString()

        // Location Logic
        var latitude: String? = null
        var longitude: String? = null

        // Coordinates are taken from the position known at this moment, so a later location update
        // reaches rewards only at the next rebuild.
        if (locationSelected){
            latitude = selectedLatLng.latitude.toString()
            longitude = selectedLatLng.longitude.toString()
        }

        // Recommended Logic
        var recomended: String? = null

        if (recommendedSelected){
            recomended = "best-seller"
        }

        // Validity Logic
        var endedAt: String? = null

        // Point Range Logic
        val minPoint : String?
        val maxPoint : String?
        if (!(parsePoint(binding.edtPointMin) >= parsePoint(binding.edtPointMax))) {
            minPoint = parsePoint(binding.edtPointMin).toString()
            maxPoint = parsePoint(binding.edtPointMax).toString()
        }else{
            minPoint = null
            maxPoint = null
        }

        if (selectedValidityDays > 0) {
            val endDate = Calendar.getInstance().apply {
                // Today counts as day one, so 10 days sets the end date 9 days from now and 1 day
                // sets it to today.
                add(Calendar.DAY_OF_YEAR, selectedValidityDays - 1)
            }
            endedAt = DateFormatter.formatCalendarDate(endDate)
        }

        // Update filter request
        rewards.apply {
            this.latitude = latitude
            this.longitude = longitude
            this.endedAt = endedAt
            this.minPoint = minPoint
            this.maxPoint = maxPoint
            search = searchParam
            recomendation = recomended
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Location updates start at once; the permission observer below starts them again when
        // permission is reported as granted.
        fusedLocationUtil = LocationLiveData().apply {
            startLocationUpdates(false)
        }

        locationLiveData = LocationPermissionLiveData(requireActivity()).apply {
            requestLocationPermission()
        }

        observe(locationLiveData) { isGranted ->
            if (isGranted == LocationPermissionLiveData.LocationPermissionState.Granted) fusedLocationUtil.startLocationUpdates(false)
        }
        observe(fusedLocationUtil) { location ->
            if (location is LocationLiveData.LocationState.OnLocationUpdates) selectedLatLng = LatLng(location.latitude, location.longitude)
        }

        // setStyle belongs in onCreate because a DialogFragment applies its style when it creates
        // the dialog, which happens after onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast requires the layout root to be a ConstraintLayout and throws otherwise.
        val view =
            inflater.inflate(R.layout.layout_filter_loyalty, container, false) as ConstraintLayout

        // Every child view of the layout is required
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The list is never kept. Building it runs each lookup, so a layout missing any of these
        // ids fails here with that id's resource name rather than later on a click.
        binding = LayoutFilterLoyaltyBinding.bind(view); listOf(
            view,
            findRequiredView<Button>(R.id.btn_filter_fifteen_days),
            findRequiredView<Button>(R.id.btn_filter_location),
            findRequiredView<Button>(R.id.btn_filter_recomended),
            findRequiredView<Button>(R.id.btn_filter_ten_days),
            findRequiredView<Button>(R.id.btn_filter_thirty_days),
            findRequiredView<ImageView>(R.id.btn_search),
            findRequiredView<Button>(R.id.btn_submit_filter_loyalty),
            findRequiredView<EditText>(R.id.edt_point_max),
            findRequiredView<EditText>(R.id.edt_point_min),
            findRequiredView<AppCompatEditText>(R.id.edt_search),
            findRequiredView<FrameLayout>(R.id.frm_search),
            findRequiredView<ImageView>(R.id.iv_close_filter),
            findRequiredView<LinearLayout>(R.id.ll_submit_filter),
            findRequiredView<View>(R.id.stroke_filter),
            findRequiredView<View>(R.id.stroke_filter_2),
            findRequiredView<View>(R.id.stroke_filter_3),
            findRequiredView<View>(R.id.stroke_filter_4),
            findRequiredView<ImageView>(R.id.toggle_layout),
            findRequiredView<TextView>(R.id.tv_filter),
            findRequiredView<TextView>(R.id.tv_location),
            findRequiredView<TextView>(R.id.tv_point_max),
            findRequiredView<TextView>(R.id.tv_point_min),
            findRequiredView<TextView>(R.id.tv_point_to),
            findRequiredView<TextView>(R.id.tv_recommended_voucher),
            findRequiredView<TextView>(R.id.tv_select_location),
            findRequiredView<TextView>(R.id.tv_select_recommended_voucher),
            findRequiredView<TextView>(R.id.tv_select_valid_peroid),
            findRequiredView<TextView>(R.id.tv_select_voucher_amount),
            findRequiredView<TextView>(R.id.tv_valid_peroid),
            findRequiredView<TextView>(R.id.tv_voucher_amount)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // A request passed under "filter_reward" is replayed through the same toggles. Each
            // call rebuilds rewards, so after the last call rewards carries every restored value.
            arguments?.getParcelable<RequestRewards>("filter_reward")?.let {
                if (!it.recomendation.isNullOrEmpty()) {
                    // The flag is cleared first because the call flips it, so the recommendation
                    // always ends up selected.
                    recommendedSelected = false
                    applyFilterOption("recomended", 0)
                }
                if (!it.maxPoint.isNullOrEmpty()) {
                    // The stored range is written to the point fields first. The "point" type
                    // ignores the number, so this then refreshes rewards from the point fields.
                    // toInt throws if maxPoint is not numeric.
                    edtPointMin.setText(it.minPoint)
                    edtPointMax.setText(it.maxPoint)
                    applyFilterOption("point", it.maxPoint?.toInt()!!)
                }
                if (!it.latitude.isNullOrEmpty() && !it.longitude.isNullOrEmpty()) {
                    // Cleared first for the same reason, so location ends up selected; the
                    // coordinates then come from selectedLatLng, not from the stored request.
                    locationSelected = false
                    applyFilterOption("location", 0)
                }
                if (!it.endedAt.isNullOrEmpty()) {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val endDate = dateFormat.parse(it.endedAt!!)
                    // Whole days from the start of today to the stored end date, counting today
                    // as day one as endedAt does. An end date 9 days ahead gives 10.
                    val today = dateFormat.parse(dateFormat.format(Calendar.getInstance().time))
                    // The Math.round below absorbs days of 23 or 25 hours around clock changes.
                    val difference = endDate.time - today.time
                    val differenceInDays =
                        Math.round(difference.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt() + 1

                    // A result of zero or less leaves no end date. A stored 10-day choice made
                    // yesterday gives 9 here, so no button is highlighted, but the end date is
                    // still recomputed as 8 days ahead.
                    applyFilterOption("validity", differenceInDays)
                }
            }
        }
        // Listeners are attached only after the restore, so the setText calls above do not run the
        // point watchers.
        binding.apply {
            ivCloseFilter.setOnClickListener(ToggleClickListener(this@FilterLoyaltyDialogFragment, 0))
            btnFilterLocation.setOnClickListener(FilterClickListener(this@FilterLoyaltyDialogFragment, 0))
            btnFilterRecomended.setOnClickListener(ToggleClickListener(this@FilterLoyaltyDialogFragment, 1))
            btnFilterTenDays.setOnClickListener(FilterClickListener(this@FilterLoyaltyDialogFragment, 1))
            btnFilterFifteenDays.setOnClickListener(ToggleClickListener(
                this@FilterLoyaltyDialogFragment,
                2
            ))
            btnFilterThirtyDays.setOnClickListener(FilterClickListener(this@FilterLoyaltyDialogFragment, 2))
            edtPointMin.addTextChangedListener(MinPointTextWatcher(this, this@FilterLoyaltyDialogFragment))
            edtPointMax.addTextChangedListener(MaxPointTextWatcher(this, this@FilterLoyaltyDialogFragment))
            // setOnClickListener keeps a single listener, so this empty one is replaced by the
            // ActionClickListener set below.
            btnSearch.setOnClickListener { }
            btnSubmitFilterLoyalty.setOnClickListener(ToggleClickListener(this@FilterLoyaltyDialogFragment, 3))
            btnSearch.setOnClickListener(ActionClickListener(this@FilterLoyaltyDialogFragment, this))
        }
    }
}
