/*
 * Exposes one current location as a non-null LatLng to callers.
 */
package provider

import com.google.android.gms.maps.model.LatLng

interface CctvInjectable {
    fun getCurrentLocation(): LatLng
}
