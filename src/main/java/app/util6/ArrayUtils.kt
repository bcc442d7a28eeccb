package app.util6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Small list, LiveData and map-marker helpers shared by view models, screens and Java callers.
 */
object ArrayUtils {

    /**
     * Calls onChanged with every value liveData emits while owner is at least started.
     */
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, onChanged: (T) -> Unit) {
        liveData.observe(owner) { value -> onChanged(value) }
    }

    /**
     * The list of the given items, typed as the caller needs it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> asList(vararg items: Any?): List<T> = items.toList() as List<T>

    @JvmStatic
    fun <T> toList(items: Array<out T>): List<T> = items.toList()

    @JvmStatic
    fun <T> of(item: T): List<T> = listOf(item)

    @JvmStatic
    fun <T> p(item: T): List<T> = listOf(item)

    @JvmStatic
    fun <T> s(items: Iterable<T>): List<T> = items.toList()

    /**
     * Adds a marker with the given icon at position; null when the map refuses it.
     */
    @JvmStatic
    fun addMarker(map: GoogleMap, position: LatLng, icon: BitmapDescriptor?): Marker? =
        map.addMarker(MarkerOptions().position(position).icon(icon))

    /**
     * Draws the drawable resource into a bitmap for a marker; the default marker when it is missing.
     */
    @JvmStatic
    fun markerIcon(context: Context, @DrawableRes resId: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, resId)
            ?: return BitmapDescriptorFactory.defaultMarker()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
