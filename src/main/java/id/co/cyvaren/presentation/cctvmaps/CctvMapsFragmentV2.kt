/*
 * Shows CCTV cameras as markers on a Google map and opens a camera's detail screen from its info
 * window. initViews requests location updates if permission is held, asks for the map
 * asynchronously and listens for "KEYWORD_SEARCH" fragment results. onMapReady configures the map
 * and calls loadCctvData, which clears it and either loads nearby cameras or searches by
 * searchKeyword through the view model. The state observer turns PopulateMaps into markers and
 * moves the camera. googleMap is assigned only in onMapReady, and the observer uses it unchecked,
 * so map readiness is assumed before any PopulateMaps arrives.
 */
package id.co.cyvaren.presentation.cctvmaps

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import dagger.hilt.android.AndroidEntryPoint
import extensions.addMarker
import extensions.getMarkerIcon
import app.util6.gone
import extensions.observe
import app.util6.visible
import app.cctv.callbacks.CallbackDispatcher
import app.cctv.callbacks.MapCameraHelper
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseFragment
import id.co.cyvaren.databinding.FragmentCctvMapsBinding
import id.co.cyvaren.presentation.gardevo.GardeVoActivity
import app.cctv3.CctvInfoWindowAdapter
import location.MarkerPositionUtil
import callbacks.ListenerDispatcher
import app.listeners.BaseViewModel

@AndroidEntryPoint
class CctvMapsFragmentV2 : Hilt_CctvMapsFragmentV2<CctvMapsViewModel, FragmentCctvMapsBinding>(),
    OnMapReadyCallback, LocationSource.OnLocationChangedListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    /**
     * Used without an isInitialized check by loadCctvData and the PopulateMaps branch.
     */
    lateinit var googleMap: GoogleMap
    var defaultLocation: LatLng? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    override val viewModel: CctvMapsViewModel by viewModels()
    /**
     * Empty means loadCctvData loads nearby cameras; any other value runs a keyword search.
     */
    var searchKeyword = ""

    // create location callback; the results are not used
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCctvMapsBinding
        get() = FragmentCctvMapsBinding::inflate

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        try {
            googleMap.isMyLocationEnabled = true
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        } catch (securityException: SecurityException) {
            // Without a location permission the my-location layer stays off.
        }
        googleMap.setTrafficEnabled(true)
        // The built-in my-location button is off; btnGetLocation in observeData fetches the last
        // known location instead.
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        val settings = googleMap.uiSettings
        try {
            settings.isMapToolbarEnabled = false
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnInfoWindowClickListener(this)

        // The custom info-window adapter is only set while the fragment has an activity; otherwise
        // the map keeps its default info windows.
        activity?.let { CctvInfoWindowAdapter(it) }?.let {
            googleMap.setInfoWindowAdapter(
                it
            )
        }
        // Loading starts only after googleMap is assigned and the listeners are set. PopulateMaps
        // results from this load therefore find a ready map.
        loadCctvData()
    }

    override fun initViews() {
        // Camera target used when search results are shown, instead of the first result.
        defaultLocation = LatLng(-6.21462, 106.84513)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // fusedLocationClient is assigned on the line above. If it were still null, the safe call
        // inside would skip the request silently.
        checkAndObserveLiveData()

        val mapsFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mapsFragment?.getMapAsync(this)

        // Registered with this fragment as lifecycle owner, so results are delivered only while it
        // is at least STARTED, and the listener is removed when it is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "KEYWORD_SEARCH", this, CallbackDispatcher(this)
        )
    }

    override fun initListeners() {
        observe(viewModel.state) {
            when (it) {
                is CctvMapsViewModel.ViewState.PopulateMaps -> {
                    // An empty result draws nothing and leaves the empty state as it is, but still
                    // posts HideLoading.
                    if (it.data.data.isNotEmpty()) {
                        // Each camera becomes one marker. duplicateCount, computed below, keeps
                        // markers with identical coordinates from stacking exactly.
                        it.data.data.forEachIndexed { index, cctv ->
                            // For avoiding duplicate marker, we will move the latlng a little bit
                            var latLng =
                                LatLng(
                                    cctv.latitude,
                                    cctv.longitude
                                )

                            // Counts earlier entries with exactly equal latitude and longitude.
                            // Three cameras at one point get counts 0, 1 and 2, so each is passed
                            // a different offset. The whole list is scanned once per camera.
                            val duplicateCount = it.data.data.foldIndexed(0) { i, acc, cctv2 ->
                                if (i < index && cctv.latitude == cctv2.latitude && cctv.longitude == cctv2.longitude) {
                                    acc + 1
                                } else {
                                    acc
                                }
                            }
                            latLng = MarkerPositionUtil.offsetLocation(latLng, duplicateCount)

                            // The tag string is "id,image,address". onInfoWindowClick takes field
                            // 0 as the id, so commas inside an address add fields without moving
                            // the id.
                            googleMap.addMarker(
                                cctv.cctvName,
                                latLng,
                                "${cctv.id},${cctv.imageCctv},${cctv.address}",
                                getMarkerIcon(
                                    requireContext(), R.drawable.ic_map_cctv_purple_route
                                )
                            )
                        }

                        // Search results centre on defaultLocation. A nearby load centres on the
                        // first camera in the list. Both branches jump there instantly at zoom 11
                        // and then issue an animation to the same target.
                        if (it.isSearch) {
                            MapCameraHelper.moveCamera(
                                defaultLocation,
                                defaultLocation,
                                11f,
                                googleMap
                            )
                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    defaultLocation!!, 11f
                                )
                            )
                        } else {
                            googleMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        it.data.data[0].latitude,
                                        it.data.data[0].longitude
                                    ), 11f
                                )
                            )
                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        it.data.data[0].latitude,
                                        it.data.data[0].longitude
                                    ), 11f
                                )
                            )
                        }
                        // The empty-state container is hidden only when at least one marker was
                        // drawn.
                        binding.emptyStateCctv.containerEmpty.gone()
                        viewModel.postState(BaseViewModel.ViewState.HideLoading)
                    } else {
                        viewModel.postState(BaseViewModel.ViewState.HideLoading)
                    }


                }
                CctvMapsViewModel.ViewState.Loading -> {
                    // Loading shows the empty-state container. Only a non-empty PopulateMaps hides
                    // it again.
                    binding.emptyStateCctv.containerEmpty.visible()
                }
                CctvMapsViewModel.ViewState.Done -> {

                }
                else -> {}
            }
        }
    }

    override fun observeData() {
        // The tap does nothing unless fine or coarse location is granted. The last-location result
        // goes to ListenerDispatcher.
        binding.btnGetLocation.setClickAction {
            if ((ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                fusedLocationClient?.getLastLocation()?.addOnSuccessListener(ListenerDispatcher(this@CctvMapsFragmentV2))
            }

        }
    }

    private fun checkAndObserveLiveData() {
        if ((ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            // Updates are requested every 3000 ms at high accuracy and delivered on the main
            // looper.
            fusedLocationClient?.requestLocationUpdates(LocationRequest.create().apply {
                interval = 3000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }, locationCallback, Looper.getMainLooper())
        }
    }

    fun loadCctvData() {
        // Clearing first removes earlier markers, so a reload or new search does not add to the
        // old set.
        googleMap.clear()
        // Only the nearby branch posts Loading before its request.
        if (TextUtils.isEmpty(searchKeyword)) {
            val model = viewModel
            model.postState(BaseViewModel.ViewState.Loading)
            model.useCase.loadCctvNearMe(model.compositeDisposable)
        } else {
            viewModel.searchCctv(searchKeyword)
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        val tag = marker.tag as String?
        val extras =
            tag?.split(",".toRegex())?.toTypedArray()
        // A null tag does nothing. A non-numeric first field makes toLong throw
        // NumberFormatException.
        if (extras != null) {
            GardeVoActivity.startWithId(requireActivity(), extras[0].toLong())
        }

    }

    /**
     * Returning true consumes the click, so the map's default marker handling does not run. The
     * camera pans without changing zoom.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        try {
            marker.showInfoWindow()
        } catch (remoteException: RemoteException) {
            throw RuntimeRemoteException(remoteException)
        }
        val position: LatLng = try {
            marker.position
        } catch (remoteException2: RemoteException) {
            throw RuntimeRemoteException(remoteException2)
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(position))
        return true
    }

    override fun onLocationChanged(location: Location) {
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause, so the next loadCctvData falls back to nearby cameras unless a new
        // keyword is set first.
        searchKeyword = ""
    }

    override fun onDestroy() {
        // Removes the updates registered in checkAndObserveLiveData. The safe call covers a
        // fusedLocationClient that was never created.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
