/*
 * execute runs parse on a new thread per call, and parse calls decode once per non-empty encoded
 * string; results come back through mainHandler, since the listener draws on the map.
 */
package route

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import id.co.obtedex.model.response.route.RouteResponse

/**
 * Turns a Directions API response into a polyline off the main thread. The points of every step
 * of the first route's legs are decoded (encoded polyline format) and joined; the listener gets
 * the options on the main thread, null when the response holds no route, or onRouteFailed when
 * decoding throws.
 */
class RouteDrawTask(private val listener: Listener) {

    interface Listener {
        fun drawPolyline(options: PolylineOptions?)
        fun onRouteFailed()
    }

    /**
     * Tied to the main looper, so both listener callbacks run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute(response: RouteResponse?) {
        Thread {
            try {
                val options = parse(response)
                mainHandler.post { listener.drawPolyline(options) }
            } catch (e: Exception) {
                mainHandler.post { listener.onRouteFailed() }
            }
        }.start()
    }

    private fun parse(response: RouteResponse?): PolylineOptions? {
        val route = response?.routeList?.firstOrNull() ?: return null
        val points = ArrayList<LatLng>()
        route.legs?.forEach { leg ->
            leg.stepList?.forEach { step ->
                val encoded = step.polyline?.points
                if (!encoded.isNullOrEmpty()) points.addAll(decode(encoded))
            }
        }
        // Used only when no step yielded a point, so step and overview points never mix.
        if (points.isEmpty()) {
            val overview = route.overviewPolyline?.points
            if (!overview.isNullOrEmpty()) points.addAll(decode(overview))
        }
        // Nothing decoded: drawPolyline gets null, as for a response with no route.
        if (points.isEmpty()) return null
        return PolylineOptions().addAll(points).width(12f).color(Color.rgb(0x6A, 0x1B, 0x9A)).geodesic(true)
    }

    private fun decode(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            var shift = 0
            var result = 0
            var b: Int
            // Five bits per character; a b of 0x20 or more means another chunk follows.
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // Each value is a delta on the running sum, and an odd result is negative: '@' (64 -
            // 63 = 1) gives (0).inv() = -1, lowering lat by 0.00001 degrees after the 1E5
            // division.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            poly.add(LatLng(lat / 1E5, lng / 1E5))
        }
        return poly
    }
}
