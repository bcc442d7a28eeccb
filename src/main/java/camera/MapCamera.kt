package camera

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Moves the camera over both points. One point, or two equal points, is centred at zoom;
 * two different points are fitted into the view with a 100 px margin. Nothing moves while either
 * point is missing.
 */
fun moveCameraToBounds(first: LatLng?, second: LatLng?, zoom: Float, map: GoogleMap) {
    if (first == null || second == null) return
    if (first == second) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(first, zoom))
        return
    }
    val bounds = LatLngBounds.builder().include(first).include(second).build()
    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
}
