package locationpicker

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.maps.model.LatLng
import com.sucho.placepicker.AddressData
import com.sucho.placepicker.MapType
import com.sucho.placepicker.PlacePickerActivity
import id.co.cyvaren.R

/**
 * Opens the place picker (type 0, the mode app.place.PlaceContract also uses for it) and hands back the picked place
 * for the end named in the input. A cancelled pick, or one without data, gives null.
 */
class LocationPickerContract(private val type: Int) :
    ActivityResultContract<LocationPickerInput, LocationPickerResult?>() {

    /** The end asked for by the last launch; the picker's answer belongs to it. */
    private var isStartLocation = true

    override fun createIntent(context: Context, input: LocationPickerInput): Intent {
        isStartLocation = input.isStartLocation
        return Intent(context, PlacePickerActivity::class.java).apply {
            putExtra("ADDRESS_REQUIRED_INTENT", true)
            putExtra("SHOW_LAT_LONG_INTENT", false)
            // No position is known here, so the picker starts at the same fallback as PlaceContract.
            putExtra("INITIAL_LATITUDE_INTENT", 40.748672)
            putExtra("INITIAL_LONGITUDE_INTENT", -73.985628)
            putExtra("INITIAL_ZOOM_INTENT", 17f)
            putExtra("MARKER_DRAWABLE_RES_INTENT", R.drawable.marker_start_position)
            putExtra("MAP_TYPE_INTENT", MapType.NORMAL)
            putExtra("ONLY_COORDINATES_INTENT", false)
            putExtra("GOOGLE_API_KEY", context.getString(R.string.GEO_API_KEY))
            putExtra("SEARCH_BAR_ENABLE", true)
            putExtra("HIDE_LOCATION", true)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LocationPickerResult? {
        if (resultCode != -1 || intent == null) return null
        @Suppress("DEPRECATION")
        val data = intent.getParcelableExtra<AddressData>("ADDRESS_INTENT") ?: return null
        val address = data.e?.firstOrNull()?.getAddressLine(0) ?: "${data.c},${data.d}"
        return LocationPickerResult(isStartLocation, LatLng(data.c, data.d), address)
    }
}
