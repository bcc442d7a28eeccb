/*
 * Input for PlaceContract type 0: the launching activity and the starting coordinates.
 */
package app.place

import android.app.Activity
import com.google.android.gms.maps.model.LatLng

data class PlaceRequest(
    val activity: Activity,
    val latLng: LatLng
)
