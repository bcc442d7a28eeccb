package extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Draws a drawable (vector drawables included) into a bitmap of its intrinsic size, for marker
 * icons. Null when the resource cannot be loaded.
 */
fun getBitmap(context: Context, @DrawableRes drawableRes: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return null
    val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
    val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * A marker with only an icon; no marker is added without a position. A null icon keeps the
 * default pin.
 */
fun GoogleMap.addIconMarker(position: LatLng?, icon: Bitmap?): Marker? {
    if (position == null) return null
    val options = MarkerOptions().position(position)
    if (icon != null) options.icon(BitmapDescriptorFactory.fromBitmap(icon))
    return addMarker(options)
}

/**
 * A marker with a title and snippet for its info window. A null icon keeps the default pin.
 */
fun GoogleMap.addMarkerWithInfo(title: String, position: LatLng, snippet: String, icon: Bitmap?): Marker? {
    val options = MarkerOptions().position(position).title(title).snippet(snippet)
    if (icon != null) options.icon(BitmapDescriptorFactory.fromBitmap(icon))
    return addMarker(options)
}
