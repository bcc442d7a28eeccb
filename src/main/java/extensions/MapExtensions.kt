@file:JvmName("MapExtensions")

package extensions

import android.content.Context
import androidx.annotation.DrawableRes
import app.util6.ArrayUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Adds a marker with a title, a comma-joined snippet (also kept as the marker's tag, which the
 * info window click parses) and an icon; null when the map refuses it.
 */
fun GoogleMap.addMarker(
    title: String?,
    position: LatLng,
    snippet: String?,
    icon: BitmapDescriptor?
): Marker? {
    val marker = addMarker(MarkerOptions().position(position).title(title).snippet(snippet).icon(icon))
    marker?.tag = snippet
    return marker
}

fun getMarkerIcon(context: Context, @DrawableRes resId: Int): BitmapDescriptor =
    ArrayUtils.markerIcon(context, resId)
