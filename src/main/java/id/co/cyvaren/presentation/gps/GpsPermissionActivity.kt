/*
 * Three paths lead into the view model's onPermissionResult. initViews reports Granted at once
 * when a location permission is already held. Allow runs the system request for fine and coarse
 * location together. Skip reports whatever is currently held. The observer starts MainActivity on
 * Granted and on Denied alike.
 */
package id.co.cyvaren.presentation.gps

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import extensions.observe
import id.co.cyvaren.databinding.ActivityGpsPermissionBinding
import id.co.cyvaren.presentation.main.MainActivity

/**
 * Asks for the location permission, then moves on to the main screen whatever the answer.
 */
class GpsPermissionActivity : Hilt_GpsPermissionActivity<GpsPermissionViewModel, ActivityGpsPermissionBinding>(
    ActivityGpsPermissionBinding::inflate
) {

    override val viewModel by viewModels<GpsPermissionViewModel>()

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            viewModel.onPermissionResult(result.values.any { it })
        }

    override fun initViews() {
        // With no permission held, nothing is reported and the screen waits for Allow or Skip.
        if (hasLocationPermission()) {
            viewModel.onPermissionResult(true)
        }
    }

    override fun observeData() {
        observe(viewModel.state) { state ->
            when (state) {
                is GpsPermissionViewModel.UiState.Granted,
                is GpsPermissionViewModel.UiState.Denied -> {
                    MainActivity.start(this)
                }
                else -> {}
            }
        }
    }

    override fun setupListeners() {
        setClickAction(binding.btnAllow) {
            permissionLauncher.launch(PERMISSIONS)
        }
        setClickAction(binding.btnSkip) {
            // Skip does not assume a refusal; a user who already granted a location permission is
            // still reported as Granted.
            viewModel.onPermissionResult(hasLocationPermission())
        }
    }

    /**
     * True if either permission is granted, so coarse location alone is enough.
     */
    private fun hasLocationPermission(): Boolean = PERMISSIONS.any {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
