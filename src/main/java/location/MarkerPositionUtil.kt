package location

import com.google.android.gms.maps.model.LatLng
import kotlin.math.cos
import kotlin.math.sin

/**
 * Spreads markers that share one coordinate: the n-th duplicate is moved a few metres around the
 * point on a circle, the first one (n = 0) stays where it is.
 */
object MarkerPositionUtil {

    private const val OFFSET_DEGREES = 0.00005

    private const val STEP_RADIANS = Math.PI / 4

    @JvmStatic
    fun offsetLocation(latLng: LatLng, duplicateCount: Int): LatLng {
        if (duplicateCount <= 0) return latLng
        val ring = 1 + (duplicateCount - 1) / 8
        val angle = STEP_RADIANS * ((duplicateCount - 1) % 8)
        return LatLng(
            latLng.latitude + OFFSET_DEGREES * ring * sin(angle),
            latLng.longitude + OFFSET_DEGREES * ring * cos(angle)
        )
    }
}
