/*
 * Shows a map screen where the user picks a start and a destination, sees the driving route
 * between them and toggles CCTV markers into a selection that is saved with the route. initViews
 * reads the route type and id from the intent and, once the map is ready, asks the view model
 * either for every CCTV or for a saved route. observeData turns each UiState into markers,
 * bottom-sheet items and route drawings. Picked or loaded endpoints go through updateRouteButtons,
 * which redraws stored directions with RouteDrawTask or requests new ones, and RouteDrawTask
 * reports back through drawPolyline or onRouteFailed. The endpoint fields, directions and
 * cctvSelected are shared state that onRouteSaved packs into the save request.
 */
package id.co.cyvaren.presentation.cctvroutecreate

import app.cctv2.CctvListAdapter
import app.cctv.addroute.AddCctvRouteBottomSheet
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import camera.moveCameraToBounds
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import extension.addIconMarker
import extension.addMarkerWithInfo
import extension.getBitmap
import app.util6.gone
import extensions.observe
import app.util6.visible
import app.common.ErrorMessages as ErrorConstants
import location.MarkerPositionUtil as MarkerOffsetHelper
import id.co.braretro.utility.richview.ErrorView
import id.co.obtedex.model.request.cctv.CctvDataRequest
import id.co.obtedex.model.request.cctv.RequestCctvRoute
import id.co.obtedex.model.request.cctv.RequestCctvRouteData
import id.co.obtedex.model.request.maps.DirectionMapRequest
import id.co.obtedex.model.response.cctv.CctvData
import id.co.obtedex.model.response.route.RouteResponse
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityCctvRouteCreateBinding
import id.co.cyvaren.presentation.gardevo.GardeVoActivity
import locationpicker.LocationPickerContract
import locationpicker.LocationPickerInput
import extensions.getDrawableFromRes
import extensions.getStringFromRes
import extensions.showMessage
import route.RouteDrawTask
import app.listeners.BaseViewModel
import timber.log.Timber

/**
 * Implements the marker-click, retry, route-draw and route-saved listener interfaces itself, so
 * RouteDrawTask and AddCctvRouteBottomSheet report straight back into this instance.
 */
class CctvRouteCreateActivity :
    Hilt_CctvRouteCreateActivity<CctvRouteCreateViewModel, ActivityCctvRouteCreateBinding>(
        ActivityCctvRouteCreateBinding::inflate,
    ), ErrorView.OnRetryClickListener, GoogleMap.OnMarkerClickListener,
    RouteDrawTask.Listener,
    AddCctvRouteBottomSheet.OnRouteSavedListener {

    /**
     * Assigned only inside the getMapAsync callback in initViews. Every fetch that leads to a
     * state using the map is started from that same callback.
     */
    lateinit var googleMap: GoogleMap
    /**
     * The endpoint markers carry the START_LOCATION and DESTINATION_LOCATION tags, so
     * onMarkerClick can tell them apart from CCTV markers.
     */
    @JvmField var startMarker: Marker? = null
    @JvmField var endMarker: Marker? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    @JvmField var isSourceSelection = true
    /**
     * Set by the location picker or by a loaded route. drawPolyline and the detail handler
     * dereference it with !!, so a route must not be drawn before it is set.
     */
    @JvmField var sourceLatLng: LatLng? = null
    @JvmField var destinationLatLng: LatLng? = null
    private lateinit var cctvNearbyAdapter: CctvListAdapter
    /**
     * Holds one of the three companion route modes, read from the "cctv_route" extra. It falls
     * back to a new route when the extra is absent.
     */
    private var routeType: Int = DEFAULT_ROUTE_TYPE
    /**
     * Stays null for a new route. It is sent with the initial route lookup and with the update
     * request.
     */
    private var routeId: String? = null
    /**
     * Filled from a loaded route and passed to AddCctvRouteBottomSheet as its starting name.
     */
    private var routeName: String? = null
    /**
     * Raw directions JSON, taken from a loaded route or re-serialised from ParseRoute. It is saved
     * with the route and parsed again when a stored route is redrawn.
     */
    private var directions: JsonObject? = null
    /**
     * At most one route line is kept. drawPolyline, onRouteFailed and Reset remove the old line
     * before anything else.
     */
    private var polyline: Polyline? = null
    override val viewModel: CctvRouteCreateViewModel by viewModels()
    private var isFavorite: Boolean = true
    /**
     * Only the detail handler fills this list, with the selected-CCTV markers. When it is
     * non-empty, PopulateCctvToMap clears the whole map before adding markers.
     */
    private val markers = mutableListOf<Marker>()
    /**
     * Replaced by each non-empty PopulateCctvToMap list. Its order matches the order in which
     * markers were added, which the index lookup in onMarkerClick relies on.
     */
    private val cctvAll = mutableListOf<CctvData>()
    /**
     * The CCTVs in the route. It is seeded from a saved route, toggled by marker taps, and
     * converted into the save request in onRouteSaved.
     */
    private val cctvSelected = mutableListOf<CctvData>()
    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }

    companion object {
        /**
         * In the code below, 0 builds a new route, 1 shows a saved route without editing (taps
         * open GardeVoActivity) and 2 edits a saved route's CCTV selection.
         */
        private const val DEFAULT_ROUTE_TYPE = 0
        private const val ROUTE_DETAIL = 1
        private const val ROUTE_COORDINATION = 2
        /**
         * Marker tags for the two endpoints, compared in onMarkerClick.
         */
        private const val START_LOCATION = "Start Location"
        private const val DESTINATION_LOCATION = "Destination Location"

        /**
         * The extra keys must match the ones initViews reads. routeId may be null for a new route.
         */
        fun startWithId(context: Context, routeType: Int, routeId: String?) {
            val intent = Intent(context, CctvRouteCreateActivity::class.java)
            intent.putExtra("cctv_route", routeType)
            intent.putExtra("cctv_route_id", routeId)
            context.startActivity(intent)
        }
    }

    /**
     * The result's isStartLocation echoes the flag the picker was launched with, which decides the
     * field it fills. A null result leaves both endpoints unchanged.
     */
    private val locationPickerLauncher = registerForActivityResult(
        LocationPickerContract(0)
    ) { result ->
        if (result != null) {
            if (result.isStartLocation) {
                sourceLatLng = result.latLng
                binding.etStartLocation.setText(result.address)
            } else {
                destinationLatLng = result.latLng
                binding.etDestinationLocation.setText(result.address)
            }
            // Recomputes the route and the buttons, but only once both endpoints are known.
            updateRouteButtons()
        }
    }

    /**
     * Calls requestLocation again only when every requested permission was granted. A denial
     * leaves the camera where it is and does not ask again.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                requestLocation()
            }
        }

    override fun initViews() {
        routeId = intent.getStringExtra("cctv_route_id")
        routeType = intent.getIntExtra("cctv_route", DEFAULT_ROUTE_TYPE)
        // The toolbar title is left empty.
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)
        (supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?)?.getMapAsync { map ->
            googleMap = map
            map.setOnMarkerClickListener(this)
            // May show the permission dialog. The camera moves only if a last known location
            // exists.
            requestLocation()
            // A new route picks from every CCTV; a saved one is loaded first (its state then fetches the CCTVs to edit).
            if (routeType == DEFAULT_ROUTE_TYPE) viewModel.fetchRoute()
            else viewModel.routeUseCase.fetchRouteList(viewModel.compositeDisposable, RequestCctvRoute(id = routeId))
        }
    }

    /**
     * Returning false in every branch keeps the map's default marker behaviour of moving the
     * camera and showing the info window.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMarkerClick(marker: Marker): Boolean {
        // Endpoint markers never change the selection.
        when (marker.tag) {
            START_LOCATION, DESTINATION_LOCATION -> return false
        }
        // CCTVs can be toggled only after both location fields have text.
        if (binding.etStartLocation.text.isNullOrEmpty() || binding.etDestinationLocation.text.isNullOrEmpty()) return false
        if (routeType == ROUTE_DETAIL) {
            // Detail mode drops the first character of the marker's id and parses the rest as an
            // index into cctvSelected, e.g. "x4" gives 4, then opens that CCTV.
            GardeVoActivity.startWithId(this, cctvSelected[marker.id.substring(1).toInt()].id)
        } else {
            Timber.d("Marker Id: %s", marker.id)
            val markerId: Long =
                if (routeType != DEFAULT_ROUTE_TYPE) {
                    // Editing mode matches the marker tag, which holds the CCTV id as text,
                    // against each id with the same whitespace-trimming, case-insensitive
                    // comparison. When nothing matches it uses 0L.
                    cctvAll.find {
                        it.id.toString().trim { c -> c <= ' ' }
                            .equals(marker.tag.toString().trim { c -> c <= ' ' }, true)
                    }?.id ?: 0L
                } else {
                    // New-route mode uses the same id-to-index rule as above, but indexes cctvAll.
                    cctvAll[marker.id.substring(1).toInt()].id
                }

            // mencari item yang dipilif
            val isPreviousSelected = cctvSelected.find { it.id == markerId }

            // Toggling: an unselected CCTV is added and turns purple, and a selected one is
            // removed and turns grey. An id that matches no CCTV changes nothing except the label
            // refresh below.
            if (isPreviousSelected == null) {
                val selectCctv = cctvAll.find {
                    it.id == markerId
                }

                if (selectCctv != null) {
                    cctvSelected.add(selectCctv)
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(getBitmap(this, R.drawable.ic_map_cctv_purple_route)!!))
                }
            } else {
                cctvSelected.remove(isPreviousSelected)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(getBitmap(this, R.drawable.ic_map_cctv_grey)!!))
            }

            updateSelectionUi()
        }
        return false
    }

    /**
     * The create button is enabled only with at least one selected CCTV. With 3 selected, for
     * example, the info text is the count string formatted with 3.
     */
    private fun updateSelectionUi() {
        binding.run {
            if (cctvSelected.isNotEmpty()) {
                btnCreateCctvRoute.isEnabled = true
                tvInfo.text =
                    getString(R.string.cr_count_selected_cctv, cctvSelected.size)
            } else {
                btnCreateCctvRoute.isEnabled = false
                tvInfo.text = getString(R.string.cr_label_select_preferred_cctv)
            }
        }
    }

    override fun observeData() {
        observe(viewModel.state) { state ->
            when (state) {
                is CctvRouteCreateViewModel.UiState.ShowErrorView -> if (state.isShown) {
                    binding.errorCctvRoute.visible()
                } else {
                    binding.errorCctvRoute.gone()
                }

                is CctvRouteCreateViewModel.UiState.SetErrorView -> binding.errorCctvRoute.run {
                    // Only the no-internet message gets a retry button and a visible error view.
                    // Every other error sets generic texts and hides the view.
                    if (state.errorTitle == ErrorConstants.NO_INTERNET_MESSAGE) {
                        setErrorTitle(getStringFromRes(this@CctvRouteCreateActivity, R.string.message_error_no_internet))
                        setErrorMessage(getStringFromRes(this@CctvRouteCreateActivity, R.string.message_check_network))
                        setErrorImage(getDrawableFromRes(this@CctvRouteCreateActivity, R.drawable.img_error_no_internet))
                        setButtonText(getString(R.string.dialog_btn_retry))
                        setVisible(true)
                        setOnRetryClickListener(this@CctvRouteCreateActivity)
                    } else {
                        setErrorTitle(getStringFromRes(this@CctvRouteCreateActivity, R.string.error_general))
                        setErrorMessage(getStringFromRes(this@CctvRouteCreateActivity, R.string.mesage_something_wrong_happens))
                        setErrorImage(getDrawableFromRes(this@CctvRouteCreateActivity, R.drawable.img_error_something_wrong))
                        setButtonText("")
                        setVisible(false)
                    }
                }

                is CctvRouteCreateViewModel.UiState.ShowMap -> if (state.isShown) {
                    binding.consCctvRoute.visible()
                } else {
                    binding.consCctvRoute.gone()
                }

                is CctvRouteCreateViewModel.UiState.ShowProgressBar -> if (state.isShown) {
                    binding.progressBar.visible()
                } else {
                    binding.progressBar.gone()
                }

                is CctvRouteCreateViewModel.UiState.PopulateCctvToMap -> {
                    // An empty list leaves cctvAll and the map untouched, but the coordination
                    // block further down still runs.
                    state.data.also {
                        if (it.isNotEmpty()) {
                            cctvAll.clear()
                            cctvAll.addAll(it)

                            if (markers.isNotEmpty()) {
                                // clear() also removes the endpoint markers and the route line. In
                                // editing mode the block below adds those back.
                                googleMap.clear()
                            }

                            it.forEachIndexed { index, data ->
                                val cctvId = data.id
                                val lat = data.latitude
                                val long = data.longitude
                                val cctvName = data.cctvName

                                // markers sharing a position are offset so they do not overlap
                                var count = 0
                                // count is the number of earlier entries with exactly the same
                                // coordinates. Three CCTVs at one spot get 0, 1 and 2, so each one
                                // is shifted differently.
                                for (i in 0 until index) {
                                    if (lat == it[i].latitude && long == it[i].longitude) {
                                        count++
                                    }
                                }

                                val markerOptions = MarkerOptions().apply {
                                    position(MarkerOffsetHelper.offsetLocation(LatLng(lat, long), count))
                                    title(cctvName)
                                    icon(BitmapDescriptorFactory.fromBitmap(getBitmap(this@CctvRouteCreateActivity, R.drawable.ic_map_cctv_grey)!!))
                                }

                                // In editing mode, CCTVs already saved in the route start purple
                                // so the stored selection stays visible.
                                if (routeType == ROUTE_COORDINATION) {
                                    if (cctvSelected.any { cctv -> cctv.id == cctvId }) {
                                        markerOptions.apply {
                                            position(MarkerOffsetHelper.offsetLocation(LatLng(lat, long), count))
                                            title(cctvName)
                                            icon(
                                                BitmapDescriptorFactory.fromBitmap(
                                                    getBitmap(this@CctvRouteCreateActivity, R.drawable.ic_map_cctv_purple_route)!!
                                                )
                                            )
                                        }
                                    }
                                }
                                val cctv = googleMap.addMarker(markerOptions)
                                // The tag is what onMarkerClick compares in editing mode.
                                cctv?.tag = data.id.toString()
                            }

                            // The camera is moved, then animated, to a fixed coordinate at zoom
                            // 11, whatever the CCTV positions are.
                            val dummyCoord = LatLng(-6.21462, 106.84513)
                            googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        dummyCoord.latitude,
                                        dummyCoord.longitude
                                    ), 11F
                                )
                            )
                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        dummyCoord.latitude,
                                        dummyCoord.longitude
                                    ), 11F
                                )
                            )
                        }
                    }
                    // Runs once a loaded route has set both endpoints. It re-adds the endpoint
                    // markers and redraws the stored directions that clear() wiped.
                    if (routeType == ROUTE_COORDINATION) {
                        if (sourceLatLng != null && destinationLatLng != null) {
                            startMarker = googleMap.addMarkerWithInfo(
                                "Source Location",
                                sourceLatLng!!,
                                "",
                                getBitmap(this@CctvRouteCreateActivity, R.drawable.marker_start_position)
                            )

                            startMarker?.tag = START_LOCATION
                            endMarker = googleMap.addMarkerWithInfo(
                                "Destination Location",
                                destinationLatLng!!,
                                "",
                                getBitmap(this@CctvRouteCreateActivity, R.drawable.marker_end_position)
                            )
                            endMarker?.tag = DESTINATION_LOCATION

                            moveCameraToBounds(sourceLatLng, sourceLatLng, 12.0F, googleMap)
                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    sourceLatLng!!,
                                    12.0F
                                )
                            )

                            // The stored JSON is parsed into a RouteResponse. RouteDrawTask
                            // answers through drawPolyline or onRouteFailed.
                            RouteDrawTask(this@CctvRouteCreateActivity).execute(
                                Gson().fromJson(directions, RouteResponse::class.java)
                            )
                        }
                    }
                }

                is CctvRouteCreateViewModel.UiState.SetCctvRouteDetailData -> {
                    state.data.also {
                        // Loads a saved route into the shared fields. Its CCTVs are appended to
                        // whatever cctvSelected already holds.
                        routeName = it.name
                        sourceLatLng = LatLng(it.sourceLatitude, it.sourceLongitude)
                        destinationLatLng =
                            LatLng(it.destinationLatitude, it.destinationLongitude)

                        it.cctv?.let { cctvData -> cctvSelected.addAll(cctvData) }

                        binding.etStartLocation.setText(it.sourceAddress)
                        binding.etDestinationLocation.setText(it.destinationAddress)
                        directions = it.directions

                        if (cctvSelected.size > 0) {
                            // Each saved CCTV is drawn purple, with the same shared-position
                            // offset count as in PopulateCctvToMap.
                            cctvSelected.forEachIndexed { index, data ->
                                val lat = data.latitude
                                val long = data.longitude
                                val cctvName = data.cctvName

                                var count = 0
                                for (i in 0 until index) {
                                    if (lat == cctvSelected[i].latitude && long == cctvSelected[i].longitude) {
                                        count++
                                    }
                                }

                                val dataMarker = googleMap.addMarker(
                                    MarkerOptions().apply {
                                        position(MarkerOffsetHelper.offsetLocation(LatLng(lat, long), count))
                                        icon(
                                            BitmapDescriptorFactory.fromBitmap(
                                                getBitmap(
                                                    this@CctvRouteCreateActivity,
                                                    R.drawable.ic_map_cctv_purple_route
                                                )!!
                                            )
                                        )
                                        title(cctvName)
                                    }
                                )

                                // Once this list is non-empty, a later PopulateCctvToMap clears
                                // the map before drawing every CCTV.
                                markers.add(dataMarker!!)
                            }
                        }

                        // The endpoint markers are tagged so that taps on them are ignored.
                        startMarker = googleMap.addIconMarker(
                            sourceLatLng,
                            getBitmap(this@CctvRouteCreateActivity, R.drawable.marker_start_position)
                        )
                        startMarker?.tag = START_LOCATION
                        endMarker = googleMap.addIconMarker(
                            destinationLatLng,
                            getBitmap(this@CctvRouteCreateActivity, R.drawable.marker_end_position)
                        )
                        endMarker?.tag = DESTINATION_LOCATION

                        moveCameraToBounds(sourceLatLng, sourceLatLng, 12.0F, googleMap)
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                sourceLatLng!!,
                                12.0F
                            )
                        )
                        // In detail mode this redraws the stored directions when they contain a
                        // route list. In the other modes it requests fresh directions.
                        updateRouteButtons()
                    }

                    val bottomSheetBinding = binding.incBottomSheet
                    // The sheet starts collapsed. The arrow rotates with the slide: an offset of 0
                    // gives 0 degrees and a fully expanded sheet gives 180 degrees.
                    bottomSheetBehavior =
                        BottomSheetBehavior.from(bottomSheetBinding.llBottomSheetCctvRoute)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

                    bottomSheetBehavior?.setBottomSheetCallback(
                        object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {}

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                bottomSheetBinding.imgRouteList.rotation = slideOffset * 180F
                            }
                        }
                    )

                    // The list of route CCTVs is shown only in detail mode.
                    if (routeType == ROUTE_DETAIL) {
                        bottomSheetBinding.llBottomSheetCctvRoute.visible()
                    }

                    cctvNearbyAdapter = CctvListAdapter { cctv ->
                        GardeVoActivity.startWithId(this@CctvRouteCreateActivity, cctv.id)
                    }
                    cctvNearbyAdapter.let {

                        // The adapter is filled from the selection as it is at this moment.
                        val dataArr = cctvSelected

                        binding.incBottomSheet.let { bottomSheet ->
                            it.items.clear()
                            it.items.addAll(dataArr)
                            it.notifyDataSetChanged()
                            val mLayoutManager = LinearLayoutManager(
                                this@CctvRouteCreateActivity, LinearLayoutManager.HORIZONTAL, false
                            )

                            bottomSheet.rvCctvOnRoute.layoutManager = mLayoutManager
                            bottomSheet.rvCctvOnRoute.adapter = cctvNearbyAdapter
                            bottomSheet.rvCctvOnRoute.isNestedScrollingEnabled = false
                        }
                    }

                    // In editing mode every CCTV is fetched after the saved route, so
                    // PopulateCctvToMap can mark the saved ones purple among them.
                    if (routeType == ROUTE_COORDINATION) {
                        viewModel.fetchRoute()
                    }
                }

                is CctvRouteCreateViewModel.UiState.Reset -> {
                    // Drops the current route line and disables the create button until CCTVs are
                    // selected again.
                    if (polyline != null) {
                        polyline?.remove()
                        polyline = null
                    }
                    binding.btnCreateCctvRoute.isEnabled = false
                }

                is CctvRouteCreateViewModel.UiState.ParseRoute -> {
                    state.data.also {
                        // Round-trips the route through Gson to keep a JsonObject copy for saving,
                        // then draws it.
                        directions = Gson().fromJson(Gson().toJson(it), JsonObject::class.java)
                        RouteDrawTask(this@CctvRouteCreateActivity).execute(it)
                    }
                }

                is CctvRouteCreateViewModel.UiState.Dismiss -> {
                    finish()
                }

                else -> {}
            }
        }
    }

    override fun setupListeners() {
        binding.run {
            // Both fields open the same picker. The boolean tells the result callback which
            // endpoint to fill.
            etStartLocation.setOnClickListener {
                locationPickerLauncher.launch(LocationPickerInput(true))
            }

            etDestinationLocation.setOnClickListener {
                locationPickerLauncher.launch(LocationPickerInput(false))
            }

            // Opens the naming sheet prefilled with routeName. Saving continues in onRouteSaved.
            btnCreateCctvRoute.setOnClickListener {
                AddCctvRouteBottomSheet.newInstance(routeName, this@CctvRouteCreateActivity)
                    .show(supportFragmentManager, null)
            }
        }
    }

    /**
     * Does nothing until both endpoints are set. It builds "lat,lng" strings for the directions
     * request, e.g. 1.5 and 2.25 give "1.5,2.25".
     */
    fun updateRouteButtons() {
        if (sourceLatLng != null && destinationLatLng != null) {
            val sLatLng = "${sourceLatLng?.latitude},${sourceLatLng?.longitude}"
            val dLatLng = "${destinationLatLng?.latitude},${destinationLatLng?.longitude}"

            binding.run {
                // Detail mode hides the create button and the info row. The label reads Next for a
                // new route and Save otherwise.
                btnCreateCctvRoute.isVisible = routeType != ROUTE_DETAIL

                lnInfo.isVisible = routeType != ROUTE_DETAIL
                btnCreateCctvRoute.text =
                    getString(if (routeType == DEFAULT_ROUTE_TYPE) R.string.label_btn_next else R.string.label_btn_save)
                updateSelectionUi()
                // Only detail mode reuses stored directions, and it fetches new ones when they
                // have no route list. New and editing modes always request fresh directions.
                if (routeType != DEFAULT_ROUTE_TYPE && routeType != ROUTE_COORDINATION) {
                    val route: RouteResponse = Gson().fromJson(directions, RouteResponse::class.java)

                    if (route.routeList != null) {
                        RouteDrawTask(this@CctvRouteCreateActivity).execute(route)
                    } else {
                        requestDirections(sLatLng, dLatLng)
                    }
                } else {
                    requestDirections(sLatLng, dLatLng)
                }
            }
        }
    }

    private fun requestDirections(sLatLng: String, dLatLng: String) {
        // Loading is posted before the fetch. The driving mode and the key both come from string
        // resources.
        viewModel.postState(BaseViewModel.ViewState.Loading)
        val request = DirectionMapRequest(
            sLatLng,
            dLatLng,
            getString(R.string.label_route_driving_mode),
            getString(R.string.GEO_API_KEY)
        )
        viewModel.routeUseCase.fetchDirections(viewModel.compositeDisposable, request)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        // Both the fine and the coarse permission must be granted. Otherwise both are requested,
        // and permissionLauncher comes back here only if both are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // lastLocation can deliver null when no recent fix exists. In that case the camera
            // stays put.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                location?.let { loc ->
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(LatLng(loc.latitude, loc.longitude), 12.0F)
                    )
                }
            }
        } else {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    override fun onRetry() {}

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onRouteSaved(routeName: String) {
        // Builds the request from the current fields and selection. A null endpoint would turn its
        // coordinates into the text "null".
        val cctvSelectedRequest = CctvDataRequest.transform(cctvSelected)
        val data = RequestCctvRouteData(
            routeName,
            binding.etStartLocation.text.toString(),
            sourceLatLng?.latitude.toString(),
            sourceLatLng?.longitude.toString(),
            binding.etDestinationLocation.text.toString(),
            destinationLatLng?.latitude.toString(),
            destinationLatLng?.longitude.toString(),
            directions,
            cctvSelectedRequest
        )
        // A new route is created with a loading state shown. Any other mode sends the update
        // together with routeId.
        if (routeType == DEFAULT_ROUTE_TYPE) {
            viewModel.postState(BaseViewModel.ViewState.Loading)
            viewModel.routeUseCase.fetchRouteInfo(viewModel.compositeDisposable, RequestCctvRoute(data))
        } else {
            viewModel.routeUseCase.fetchCctvRouteDetail(viewModel.compositeDisposable, RequestCctvRoute(data, routeId))
        }
    }

    /**
     * Replaces any earlier line, then zooms to the start at 17. A null options value means parsing
     * failed, so a message is shown and no line is drawn.
     */
    override fun drawPolyline(options: PolylineOptions?) {
        if (polyline != null) {
            polyline?.remove()
            polyline = null
        }

        moveCameraToBounds(sourceLatLng, sourceLatLng, 17F, googleMap)
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                sourceLatLng!!,
                17F
            )
        )
        if (options != null) {
            polyline = googleMap.addPolyline(options)
        } else {
            showMessage(getStringFromRes(this, R.string.error_parsing_route))
        }
    }

    /**
     * Clears any drawn line and shows the route-parsing error as a toast.
     */
    override fun onRouteFailed() {
        if (polyline != null) {
            polyline?.remove()
            polyline = null
        }
        showToastWithDefaults(getString(R.string.error_parsing_route))
    }
}
