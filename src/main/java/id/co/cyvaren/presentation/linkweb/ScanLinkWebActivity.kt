/*
 * Screen for scanning a QR code, which also tracks the device location and shows a result dialog
 * when the view model reports a link outcome. initViews creates the lateinit location sources,
 * starts their updates and permission requests, and asks for the camera permission. observeData
 * reads those lateinit properties, so initViews has to run before it. Location updates fill
 * currentLatLng, and ScanWebViewModel success or failure opens a dialog that cannot be cancelled.
 * cameraExecutor is shut down in onDestroy if it was set.
 */
package id.co.cyvaren.presentation.linkweb

import android.Manifest
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import androidx.activity.viewModels
import app.callbacks2.CallbackDispatcher
import com.google.android.gms.maps.model.LatLng
import app.common.ConfirmClickListener
import app.common.LocationLiveData
import app.common.LocationPermissionLiveData
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityScanLinkWebBinding
import id.co.cyvaren.databinding.DialogChangePasswordBinding
import java.util.concurrent.ExecutorService

@AndroidEntryPoint
class ScanLinkWebActivity :
    Hilt_ScanLinkWebActivity<ScanWebViewModel, ActivityScanLinkWebBinding>(ActivityScanLinkWebBinding::inflate) {

    /**
     * Resolved through the Hilt entry point and scoped to this activity.
     */
    override val viewModel: ScanWebViewModel by viewModels()

    /**
     * Torch state as reported by the bound camera. The torch observer sets it as isScanning and the
     * torch button reads it as isFlashOn; both names are the same flag.
     */
    @JvmField
    var isFlashOn: Boolean = false
    var isScanning: Boolean
        get() = isFlashOn
        set(value) {
            isFlashOn = value
        }
    /**
     * Stays null unless assigned; onDestroy checks for null before shutting it down.
     */
    @JvmField
    var cameraExecutor: ExecutorService? = null
    lateinit var fusedLocationUtil: LocationLiveData
    lateinit var locationLiveData: LocationPermissionLiveData
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    /**
     * Registered during property initialization, before the activity starts, as
     * registerForActivityResult requires. The granted flag goes to a CallbackDispatcher built
     * around this activity.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            CallbackDispatcher(this) as ActivityResultCallback<Boolean>
        )

    /**
     * Null until the first location update. It becomes (0.0, 0.0) only when permission is denied
     * after a real fix.
     */
    var currentLatLng: LatLng? = null

    override fun onPreInit() {
        intent
    }

    override fun initViews() {
        binding.toolbar.setTitle("Scan QR Code")
        setupToolbar(
            binding.toolbar.toolbar,
            "",
            true
        )
        // Keeps the keyboard hidden, since the screen has no text input.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        fusedLocationUtil = LocationLiveData()
        // Updates start before the permission request, so they may produce nothing until access is
        // granted.
        fusedLocationUtil.startLocationUpdates(false)
        locationLiveData = LocationPermissionLiveData(this)
        locationLiveData.requestLocationPermission()

        // Requested every time initViews runs, without first checking whether the permission is
        // already held.
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun observeData() {
        observe(this, locationLiveData) { state ->
            when (state) {
                is LocationPermissionLiveData.LocationPermissionState.Granted -> {
                    // Acts only while no location has been stored. Once currentLatLng is set, even
                    // to (0.0, 0.0), a later Granted state does nothing.
                    if (currentLatLng == null) {
                        if (fusedLocationUtil.hasLocationPermission()) {
                            fusedLocationUtil.startLocationUpdates(false)
                            fusedLocationUtil.shouldGeocode = false
                            fusedLocationUtil.checkLocationSettings()
                        } else {
                            // The permission state reported Granted but the location source lacks
                            // permission, so it is asked for again through that source.
                            fusedLocationUtil.requestLocationPermission(this)
                        }
                    }
                }

                is LocationPermissionLiveData.LocationPermissionState.Message -> {
                    // Shown for any Message state; the message content is not used.
                    showToastWithDefaults("Gps Not Enable")
                }

                else -> {
                }
            }
        }
        observe(this, fusedLocationUtil) { state ->
            when (state) {
                is LocationLiveData.LocationState.OnLocationUpdates -> {
                    // Lokasi baru diterima
                    currentLatLng = LatLng(state.latitude, state.longitude)
                }

                is LocationLiveData.LocationState.PermissionDenied -> {
                    // Replaces a real fix with (0.0, 0.0). For example, (-6.2, 106.8) becomes
                    // (0.0, 0.0), while null and (0.0, 0.0) are left unchanged.
                    if (currentLatLng != null && currentLatLng!!.latitude != 0.0 && currentLatLng!!.longitude != 0.0) {
                        currentLatLng = LatLng(0.0, 0.0)
                    }
                }

                else -> {
                }
            }
        }
        // Only the two link outcomes change the screen; Empty, Idle and Reset are ignored.
        observe(this, viewModel.state) { state ->
            when (state) {
                ScanWebViewModel.ViewState.Empty -> {

                }

                ScanWebViewModel.ViewState.Idle -> {
                }

                is ScanWebViewModel.ViewState.OnLinkWebFailed -> {
                    showConnectionDialog(
                        isSuccess = false,
                        message = state.message
                    )
                }

                is ScanWebViewModel.ViewState.OnLinkWebSuccess -> {
                    showConnectionDialog(
                        isSuccess = true,
                        message = null
                    )
                }

                ScanWebViewModel.ViewState.Reset -> {

                }
            }
        }
    }

    override fun setupListeners() {
        binding
    }

    /**
     * Uses the dialog_change_password layout for both outcomes. Back presses and outside touches
     * do not close it, so btnOk is the only control wired here.
     */
    private fun showConnectionDialog(isSuccess: Boolean, message: String?) {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_change_password, null)
        val binding = DialogChangePasswordBinding.bind(view)

        val dialog = builder.setView(binding.root).create().apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // A transparent window lets the layout's own background shape show.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        if (isSuccess) {
            binding.tvLabel.text = resources.getString(R.string.device_connected)
            binding.tvMessage.text = resources.getString(R.string.successfully_connecting_your)
        } else {
            binding.tvLabel.text = resources.getString(R.string.device_failed_connected)
            // A null message is shown as empty text.
            binding.tvMessage.text = message
        }

        // The listener receives the dialog, this activity and the outcome, so it can act
        // differently for success and failure.
        binding.btnOk.setOnClickListener(ConfirmClickListener(dialog, this, isSuccess))

        dialog.show()
    }

    /**
     * Shuts down the camera executor after the base cleanup; already queued tasks may still
     * finish.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor?.shutdown()
    }

    companion object {
        /** Read by the merged listeners in app/dispatch3 (ActionClickListener, DispatchRunnable). */
        const val DEFAULT_INT = 0
        const val defaultErrorCode = 0
    }
}
