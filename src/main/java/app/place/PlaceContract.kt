/*
 * For type 0, createIntent needs a PlaceRequest; it fills a settings object from the request's
 * coordinates and activity and copies those settings into extras of an Intent for
 * PlacePickerActivity, and parseResult wraps the result in a PlaceResult. For any other type,
 * createIntent ignores the input, and parseResult returns the data Intent or null.
 */
package app.place

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.sucho.placepicker.MapType
import com.sucho.placepicker.PlacePickerActivity
import id.co.cyvaren.R
import id.co.cyvaren.presentation.cctvroutecreate.contract.PlaceResult
import id.co.cyvaren.presentation.moladin.maps.MoladinMapsActivity

// Type 0 opens the place picker; any other type opens the maps screen.
class PlaceContract(private val type: Int) : ActivityResultContract<Any?, Any?>() {

    override fun createIntent(context: Context, input: Any?): Intent {
        when (type) {
            0 -> {
                // The cast throws ClassCastException when the input is not a PlaceRequest, so
                // type-0 callers must launch with one.
                val request = input as PlaceRequest
                val builder = yq.a_2()
                builder.f = R.drawable.ic_purple_map_marker

                val latLng = request.latLng
                val latitude = latLng.latitude
                val longitude = latLng.longitude
                // A single -1.0 in either coordinate is enough to use the fallback. For example,
                // (-1.0, 106.8) takes the fallback even though its longitude is usable.
                if (latitude == -1.0 || longitude == -1.0) {
                    // No position given: fall back to a default location
                    builder.b = 40.748672
                    builder.c = -73.985628
                } else {
                    builder.b = latitude
                    builder.c = longitude
                }
                // This value becomes the INITIAL_ZOOM_INTENT extra below.
                builder.d = 17f
                // The key is read from string resources and is sent as the GOOGLE_API_KEY extra.
                builder.h = context.getString(R.string.GEO_API_KEY)
                builder.i = true
                builder.e = true
                builder.g = true
                builder.a = request.activity

                // The Intent is created from builder.a, which holds the request's activity, and
                // not from the context argument.
                val placePicker = Intent(
                    builder.a,
                    PlacePickerActivity::class.java
                )
                // Extra keys are plain strings, so each one must match exactly what
                // PlacePickerActivity reads. Values not taken from builder are fixed here, and -1
                // is passed for every colour and style resource.
                placePicker.apply {
                    putExtra("ADDRESS_REQUIRED_INTENT", builder.e)
                    putExtra("SHOW_LAT_LONG_INTENT", false)
                    putExtra("INITIAL_LATITUDE_INTENT", builder.b)
                    putExtra("INITIAL_LONGITUDE_INTENT", builder.c)
                    putExtra("INITIAL_ZOOM_INTENT", builder.d)
                    putExtra("HIDE_MARKER_SHADOW_INTENT", false)
                    putExtra("MARKER_DRAWABLE_RES_INTENT", builder.f)
                    putExtra("MARKER_COLOR_RES_INTENT", -1)
                    putExtra("FAB_COLOR_RES_INTENT", -1)
                    putExtra("PRIMARY_TEXT_COLOR_RES_INTENT", -1)
                    putExtra("SECONDARY_TEXT_COLOR_RES_INTENT", -1)
                    putExtra("BOTTOM_VIEW_COLOR_RES_INTENT", -1)
                    putExtra("MAP_RAW_STYLE_RES_INTENT", -1)
                    putExtra("MAP_TYPE_INTENT", MapType.NORMAL)
                    putExtra("ONLY_COORDINATES_INTENT", false)
                    putExtra("GOOGLE_API_KEY", builder.h)
                    putExtra("SEARCH_BAR_ENABLE", builder.i)
                    putExtra("HIDE_LOCATION", builder.g)
                    putExtra("DISABLE_MARKER_ANIMATION", false)
                }

                return placePicker
            }
            else -> return Intent(context, MoladinMapsActivity::class.java)
        }
    }

    /**
     * parseResult must switch on the same type as createIntent, so each result is read in the
     * shape of the screen that was launched. A resultCode of -1 equals Activity.RESULT_OK.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (type) {
        // Type 0 wraps every result, including cancellations and a null intent, and leaves
        // PlaceResult to interpret the code.
        0 -> PlaceResult(intent, resultCode)
        // Only a successful result carrying data is passed on
        else -> if (resultCode != -1 || intent == null) null else intent
    }
}
