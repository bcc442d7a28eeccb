/*
 * Shows a Google map that gets one fixed marker whenever the view model emits PopulateMaps, and
 * recentres the camera from a LocationLiveData stream. initViews asks for the map asynchronously,
 * passing this fragment and the binding to MapReadyCallback, and starts the location updates.
 * initListeners observes both the view-model state and the location stream. Both observers drop
 * every emission until googleMap has been assigned. Tapping a marker opens its info window and
 * pans the camera to it.
 */
package id.co.cyvaren.presentation.cctvmaps

import android.location.Location
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import dagger.hilt.android.AndroidEntryPoint
import extensions.addMarker
import extensions.getMarkerIcon
import extensions.observe
import id.co.cyvaren.R
import id.co.cyvaren.base.BaseFragment
import id.co.cyvaren.databinding.FragmentCctvMapsBinding
import app.common.LocationLiveData
import maplisteners.MapClickListener
import maplisteners.MapReadyCallback

@AndroidEntryPoint
class CctvMapsFragment : Hilt_CctvMapsFragment<CctvMapsViewModel, FragmentCctvMapsBinding>(),
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener, LocationSource.OnLocationChangedListener {
    /**
     * Set when the map is ready; until then both observers in initListeners return early.
     */
    lateinit var googleMap: GoogleMap
    override val viewModel: CctvMapsViewModel by viewModels()
    /**
     * Assigned in initViews and observed in initListeners, so initViews has to run first; reading
     * the lateinit earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationUtil: LocationLiveData

    override fun initViews() {
        val binding = binding
        val mapsFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mapsFragment?.getMapAsync(MapReadyCallback(this, binding))
        LatLng(-6.21462, 106.84513)
        fusedLocationUtil = LocationLiveData()
        fusedLocationUtil.startLocationUpdates(false)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCctvMapsBinding
        get() = FragmentCctvMapsBinding::inflate

    override fun initListeners() {
        observe(viewModel.state) {
            if (!::googleMap.isInitialized) return@observe
            when (it) {
                is CctvMapsViewModel.ViewState.PopulateMaps -> {
                    it.data.data
                    val context = requireContext()
                    googleMap.addMarker(
                        "HALOO",
                        LatLng(-6.21444, 106.81809),
                        null,
                        getMarkerIcon(
                            context, R.drawable.ic_map_cctv_purple_route
                        )
                    )
                }
                else -> {}
            }
        }

        // Only OnLocationUpdates follows the device. Every other location state animates to a
        // fixed fallback coordinate, not to DEFAULT_LOCATION.
        observe(fusedLocationUtil) {
            if (!::googleMap.isInitialized) return@observe
            if (it is LocationLiveData.LocationState.OnLocationUpdates) {
                moveCamera(this@CctvMapsFragment, LatLng(it.latitude, it.longitude))
            } else {
                moveCamera(this@CctvMapsFragment, LatLng(-6.2, 106.816666))
            }
        }
    }

    override fun observeData() {
        binding.btnGetLocation.setOnClickListener(MapClickListener.INSTANCE)
    }

    companion object {
        @JvmField
        val DEFAULT_LOCATION = LatLng(-6.175188, 106.830526)
        /**
         * Takes the fragment rather than a map and reads its googleMap field. It is only reached
         * after the isInitialized check in the location observer. Zoom 10 frames a city-sized
         * area.
         */
        private fun moveCamera(googleMap: CctvMapsFragment, lng: LatLng) {
            googleMap.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 10f))
        }
    }

    /**
     * The tag is read as comma-separated text whose first field is an integer id. A null tag
     * leaves id null, and a non-numeric first field throws NumberFormatException.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val tag = marker.tag as String?
        val extras =
            tag?.split(",")?.toTypedArray()
        val id = extras?.get(0)?.toInt()
    }

    /**
     * Returning true consumes the click, so the map's default marker handling does not run. The
     * camera pans to the marker without changing zoom. A RemoteException is rethrown as the
     * unchecked RuntimeRemoteException.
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
}
