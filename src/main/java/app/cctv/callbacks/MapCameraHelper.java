/*
 * Provides a static helper that jumps a GoogleMap's camera straight to a point at a given zoom,
 * without animation.
 */
package app.cctv.callbacks;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class MapCameraHelper {

    /**
     * position is only null-checked; the camera moves to target.
     */
    public static void moveCamera(LatLng position, LatLng target, float ca, GoogleMap map) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(position);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(target, ca);
        map.moveCamera(update);
    }
}
