/*
 * Exposes location permission, settings and update events as LocationState values emitted through
 * LiveData. The expected order is startLocationUpdates first, which builds the request,
 * settingsRequest and locationCallback, then checkLocationSettings, either directly or after a
 * granted permission result. LocationResultCallback writes states back into this object and, after
 * its first result, removes its own callback from fusedLocationClient. Both clients are obtained
 * from AppContextProvider at construction.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import app.cctv.callbacks.CallbackDispatcher
import app.download.CallbackAdapter
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import logging.AppLogger
import androidx.core.content.ContextCompat

class LocationLiveData : MutableLiveData<LocationLiveData.LocationState>(){

    var settingsClient: SettingsClient?
    var requestingUpdates = false
    var fusedLocationClient: FusedLocationProviderClient?

    var locationRequest: LocationRequest? = null
    var locationCallback: LocationCallback? = null
    var settingsRequest: LocationSettingsRequest? = null

    var shouldGeocode = true
    /**
     * This request code is what onRequestPermissionsResult compares against to pick out its own
     * result.
     */
    val permissionRequestCode = 34
    val updateInterval: Long = 90L * 60L * 1000L /* 90 minutes, in milliseconds */
    val fastestInterval: Long = 60L * 60L * 1000L /* 60 minutes, in milliseconds */

    /**
     * Constructing this object calls AppContextProvider.getContext, so it throws if appContext has
     * not been set yet.
     */
    init {
        settingsClient = LocationServices.getSettingsClient(AppContextProvider.getContext())
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(AppContextProvider.getContext())
    }

    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            AppContextProvider.getContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        AppLogger.logMessage("onRequestPermissionResult")
        // Results with any other request code are ignored.
        if (requestCode == permissionRequestCode) {
            when {
                // An empty grantResults array means the dialog was dismissed, and it is handled
                // the same way as a denial.
                grantResults.isEmpty() -> {
                    AppLogger.logMessage("User interaction was cancelled.")
                    AppLogger.log("location permission failed")
                    // Both states are emitted in sequence; an active observer receives each of
                    // them, while an inactive one sees only LocationFailed when it becomes active.
                    setValue(LocationState.PermissionDenied)
                    setValue(LocationState.LocationFailed)
                }
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    AppLogger.log("location permission granted")
                    checkLocationSettings()
                }
                else -> {
                    AppLogger.log("location permission failed")
                    setValue(LocationState.PermissionDenied)
                    setValue(LocationState.LocationFailed)
                }
            }
        }
    }

    fun requestLocationPermission(activity: Activity) {
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)

        if (shouldProvideRationale) {
            // Either branch asks for fine location with permissionRequestCode.
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                permissionRequestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                permissionRequestCode
            )
        }
    }

    /**
     * Only prepares the request, settingsRequest and callback; it does not start receiving
     * locations.
     */
    fun startLocationUpdates(requesting: Boolean) {
        requestingUpdates = requesting

        locationRequest = LocationRequest()
        // With requesting false, only the priority is set and the intervals keep their defaults;
        // with true, the intervals are set and the priority is left at its default.
        if (!requestingUpdates) {
            locationRequest?.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        } else {
            // Sets the desired interval for active location updates. This interval is
            // inexact. You may not receive updates at all if no location sources are available, or
            // you may receive them slower than requested. You may also receive updates faster than
            // requested if other applications are requesting location at a faster interval.
            locationRequest?.setInterval(updateInterval)

            // Sets the fastest rate for active location updates. This interval is exact, and your
            // application will never receive updates faster than this value.
            locationRequest?.setFastestInterval(fastestInterval)
        }

        // settingsRequest stays null until this step runs, and checkLocationSettings does nothing
        // while it is null.
        locationRequest?.let {
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(it)
            settingsRequest = builder.build()
        }

        // A new callback is made on each call, and this callback is the one LocationResultCallback
        // later removes from fusedLocationClient.
        locationCallback = LocationResultCallback(this)
    }

    /**
     * A silent no-op if startLocationUpdates has not run yet.
     */
    fun checkLocationSettings() {
        settingsRequest?.let { request ->
            settingsClient?.checkLocationSettings(request)
                ?.addOnCompleteListener(CallbackDispatcher(this) as OnCompleteListener<LocationSettingsResponse>)
                ?.addOnFailureListener(CallbackAdapter(this))
        }
    }

    /**
     * The events that observers receive: a coordinate update, a resolved address string, a denied
     * permission, and a general failure.
     */
    sealed class LocationState {
        data class OnGetUserAddress(var address: String?) : LocationState()
        object LocationFailed : LocationState()
        object PermissionDenied : LocationState()
        data class OnLocationUpdates(var latitude: Double, var longitude: Double) : LocationState()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
