package id.co.cyvaren.presentation.moladin.maps

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import androidx.activity.viewModels
import app.callbacks2.CallbackDispatcher
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import id.co.cyvaren.databinding.ActivityMoladinMapsBinding
import id.co.cyvaren.presentation.moladin.DetailMoladinVM

/**
 * Location picker of the Moladin form. The device's last known location (delivered through
 * CallbackDispatcher) centres the map; tapping the map hands the point back to the form as
 * KEY_LAT / KET_LNG / KEY_ADDRESS.
 */
@AndroidEntryPoint
class MoladinMapsActivity :
    Hilt_MoladinMapsActivity<DetailMoladinVM, ActivityMoladinMapsBinding>(ActivityMoladinMapsBinding::inflate),
    OnMapReadyCallback {

    override val viewModel: DetailMoladinVM by viewModels()

    /** Set by CallbackDispatcher when the last known location arrives; may stay null. */
    var lastLocation: Location? = null

    /** The map the merged map-click listener (callbacks/ListenerDispatcher) clears and marks. */
    @JvmField
    var map: GoogleMap? = null

    /** Called by callbacks/ListenerDispatcher's map click: the tapped point goes back to the form. */
    fun reverseGeocode(latitude: Double, longitude: Double) {
        returnLocation(LatLng(latitude, longitude))
    }

    override fun initViews() {
        updateToolbarWithDefaults(binding.toolbar.toolbar, "", true)
        binding.toolbar.setTitle("Lokasi")
    }

    override fun observeData() {
    }

    @SuppressLint("MissingPermission")
    override fun setupListeners() {
        // CallbackDispatcher stores the location and then asks the map fragment for the map.
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener(CallbackDispatcher(this))
    }

    override fun onMapReady(map: GoogleMap) {
        lastLocation?.let {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 17f))
        }
        map.setOnMapClickListener { latLng -> returnLocation(latLng) }
    }

    private fun returnLocation(latLng: LatLng) {
        val data = Intent()
            .putExtra("KEY_LAT", latLng.latitude)
            .putExtra("KET_LNG", latLng.longitude)
            .putExtra("KEY_ADDRESS", "${latLng.latitude},${latLng.longitude}")
        setResult(RESULT_OK, data)
        finish()
    }
}
