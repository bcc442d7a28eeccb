/*
 * Turns a location result into LocationState events: first the coordinates, then, if shouldGeocode
 * is set, a readable address made from Geocoder data. Afterwards it removes the owner's
 * locationCallback, so the owner gets one result per registration.
 */
package app.common

import android.location.Geocoder
import android.text.TextUtils
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import id.co.cyvaren.R
import java.io.IOException
import java.util.Locale
import logging.AppLogger

class LocationResultCallback(val viewModel: LocationLiveData) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)

        AppLogger.log("location result %s",
            "${locationResult.getLastLocation()?.longitude} - ${locationResult.getLastLocation()?.latitude}")
        val latitude = locationResult.getLastLocation()?.latitude
        val longitude = locationResult.getLastLocation()?.longitude
        // When there is no last location, coordinates of 0.0, 0.0 are emitted in its place.
        viewModel.setValue(
            LocationLiveData.LocationState.OnLocationUpdates(latitude = latitude ?: 0.0, longitude = longitude ?: 0.0)
        )

        // Geocoder.getFromLocation is a blocking call that runs on the thread delivering this
        // callback.
        if (viewModel.shouldGeocode) {

            val geocoder = Geocoder(AppContextProvider.getContext(), Locale.getDefault())
            try {
                // At most one address is requested, and a null list becomes empty.
                val addresses = geocoder.getFromLocation(
                    locationResult.getLastLocation()?.latitude ?: 0.0,
                    locationResult.getLastLocation()?.longitude ?: 0.0, 1).orEmpty()

                if (addresses.isNotEmpty()) {
                    val address = addresses[0]

                    val user = StringBuilder()

                    val addressFragments = mutableListOf<String>()
                    // The street is added only when the address has at least one address line.
                    if (address.maxAddressLineIndex >= 0) {
                        if(!TextUtils.isEmpty(address.thoroughfare)) {
                            // Unnamed roads are reported with a generic label
                            if(address.thoroughfare.trim().equals(
                                    AppContextProvider.getContext().getString(R.string.message_location_unnamed), true)) {
                                // The comparison trims the street and ignores case.
                                addressFragments.add(
                                    AppContextProvider.getContext().getString(R.string.message_location_unknown_road)
                                )
                            } else {
                                addressFragments.add(address.thoroughfare)
                            }

                        }
                    }
                    // Falls back to locality when subAdminArea is empty; locality may itself be
                    // null.
                    if(!TextUtils.isEmpty(address.subAdminArea)){
                        addressFragments.add(address.subAdminArea)
                    } else {
                        addressFragments.add(address.locality)
                    }

                    // With the fragments "A" and "B", the text becomes "A, B"; with a single
                    // fragment it is that fragment alone.
                    user.append(TextUtils.join(", ", addressFragments))

                    viewModel.setValue(
                        LocationLiveData.LocationState.OnGetUserAddress(
                            user.toString()
                        )
                    )

                } else {
                    // No match emits the fallback address text right away.
                    viewModel.setValue(
                        LocationLiveData.LocationState.OnGetUserAddress(
                            AppContextProvider.getContext().getString(R.string.message_location_unknown_address)
                        )
                    )
                    // postValue is delivered later on the main thread, so LocationFailed arrives
                    // after the address state.
                    viewModel.postValue(LocationLiveData.LocationState.LocationFailed)
                }

            } catch (e: IOException) {
                // Only the exception's cause is logged, and no state is emitted for this failure.
                val cause = e.cause
                AppLogger.logError(cause,  "reserved geocoding Exception")
            }
        }

        // Runs even after a caught IOException, so updates stop after the first result.
        viewModel.apply {
            locationCallback?.let {
                fusedLocationClient
                    ?.removeLocationUpdates(it)
            }
        }
    }

}
