package locationpicker

import com.google.android.gms.maps.model.LatLng

/**
 * A picked place: the end it was asked for, its position and its address line ("lat,lng" when the
 * picker found no address).
 */
data class LocationPickerResult(
    val isStartLocation: Boolean,
    val latLng: LatLng,
    val address: String
)
