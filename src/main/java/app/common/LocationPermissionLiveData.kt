/*
 * Takes the app from having no location permission to having both the permission and device
 * location services turned on, and reports the outcome as LiveData states. A caller starts with
 * requestLocationPermission. The host activity must forward its permission result and its activity
 * result to onRequestPermissionsResult and onSettingsResult, because the request codes are matched
 * only there. Each path ends by emitting Granted, Denied or an error Message, and
 * PermissionLocationDialog reports back through the PermissionDialogListener callbacks. All
 * emissions use setValue, so they must happen on the main thread.
 */
package app.common

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import id.co.cyvaren.R
import permission.PermissionDialogListener
import permission.dialog.PermissionLocationDialog
import androidx.core.content.ContextCompat
import ui.WindowUtils
import app.error.ErrorFactory

class LocationPermissionLiveData(val context: FragmentActivity) :
    LiveData<LocationPermissionLiveData.LocationPermissionState>(), PermissionDialogListener {

    var settingsDialog: AlertDialog? = null
    var permissionDeniedDialog: AlertDialog? = null
    var locationDialog: AlertDialog? = null

    /**
     * Called once permission is held. If location services are on, it emits Granted. Otherwise it
     * shows PermissionLocationDialog with this object as listener, and the user's choice later
     * arrives in onDismiss or openLocationSettings.
     */
    fun promptEnableLocation() {
        if (!isLocationEnabled2()) {
            // !! Important
            // Always show dialog when location is disable
            // Showing Location Dialog
            val permissionPromptLocation = PermissionLocationDialog()
            permissionPromptLocation.listener = this
            permissionPromptLocation.show(
                context.supportFragmentManager,
                "PermissionLocationDialog"
            )
        } else {
            setValue(LocationPermissionState.Granted)
        }
    }

    /**
     * On API 28 and above this asks LocationManager directly. Older versions read the
     * LOCATION_MODE secure setting, where a missing value defaults to 0, the same as
     * LOCATION_MODE_OFF, and so counts as disabled.
     */
    fun isLocationEnabled2(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            try {
                val mode: Int =
                    Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, 0)
                mode != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * Re-runs the check after the user leaves the settings screen, so turning location on there
     * leads to Granted and leaving it off shows the prompt again.
     */
    fun onSettingsResult(requestCode: Int) {
        when (requestCode) {
            // Returned from the location source settings screen
            2009 -> promptEnableLocation()
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Result of the location permission request
            1010 -> {
                // The permission state is checked again rather than read from grantResults, so the
                // flow goes on only when ErrorFactory.hasPermissions accepts every entry in
                // PERMISSIONS.
                if (ErrorFactory.hasPermissions(context, PERMISSIONS.asList())) {
                    promptEnableLocation()
                } else {
                    showPermissionDeniedDialog()
                }
            }
        }
    }

    fun showPermissionDeniedDialog() {
        // Any earlier denied dialog is dismissed before the field is replaced, so repeated denials
        // never stack dialogs or lose track of one still on screen.
        permissionDeniedDialog?.dismiss()
        val dialogBuilder = AlertDialog.Builder(context)
        val view = context.layoutInflater.inflate(
            R.layout.dialog_permission_location_denied,
            null
        )
        val btnOk = view.findViewById<Button>(R.id.btn_ok)
        dialogBuilder.setView(view)
        permissionDeniedDialog = dialogBuilder.create()
        permissionDeniedDialog?.setCancelable(false)
        permissionDeniedDialog?.setCanceledOnTouchOutside(false)
        // setLayout takes pixels, so the 850 by 600 box does not scale with screen density.
        permissionDeniedDialog?.window?.setLayout(850, 600)
        permissionDeniedDialog?.window?.let { WindowUtils.colorAtTransparent(0, it) }
        btnOk.setOnClickListener {
            permissionDeniedDialog?.dismiss()
            // The dialog can't be cancelled, so this OK button is the only way out, and Denied is
            // emitted only after the user has seen the explanation.
            setValue(LocationPermissionState.Denied)
        }
        permissionDeniedDialog?.show()
    }

    /**
     * Entry point of the flow. If permission is already held, it skips the system prompt and goes
     * straight to the location-services check.
     */
    fun requestLocationPermission() {
        if (!ErrorFactory.hasPermissions(
                context,
                PERMISSIONS.asList()
            )
        ) ActivityCompat.requestPermissions(
            context,
            PERMISSIONS,
            1010
        ) else {
            promptEnableLocation()
        }
    }

    override fun onDismiss() {
        setValue(LocationPermissionState.Denied)
    }

    override fun openLocationSettings() {
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Request code 2009 must match the branch in onSettingsResult, or the return from
            // settings will not re-check location.
            context.startActivityForResult(intent, 2009)
        } catch (e: Exception) {
            e.printStackTrace()
            // When the settings activity can't be started, for example when no app handles the
            // intent, observers get a Message with a localised error instead of being left
            // waiting.
            setValue(
                LocationPermissionState.Message(
                    ContextCompat.getString(
                        context,
                        R.string.message_permission_error_no_location_source_settings
                    )
                )
            )
        }
    }

    /**
     * Posts a state from outside the class (the Java click listeners), since LiveData.setValue is
     * protected.
     */
    fun emitState(state: LocationPermissionState) {
        // setValue runs on the caller's thread, so callers must be on the main thread.
        setValue(state)
    }

    companion object {
        /**
         * Both fine and coarse location are requested together, and the same array is used for the
         * request and the later checks.
         */
        val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * The states observers can receive. Message carries user-facing text, and the object subtypes
     * carry no data, so observers can tell them apart with a when on the type.
     */
    sealed class LocationPermissionState() {
        data class Message(val message: String) : LocationPermissionState()
        object Denied : LocationPermissionState()
        object Granted : LocationPermissionState()
        object Enabled : LocationPermissionState()
    }
}
