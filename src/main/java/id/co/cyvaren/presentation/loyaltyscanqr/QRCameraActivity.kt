/*
 * Runs a continuous QR scan for one reward. start() opens the screen with the reward id. initViews
 * then either asks for camera permission or starts the scanner. Each decoded result pauses the
 * barcode view and is posted to the main-looper handler as a DataDispatcher. The view model's
 * scanResult is watched through ScanResultObserver. The lifecycle callbacks pause and resume the
 * scanner, and onDestroy drops any pending handler work.
 */
package id.co.cyvaren.presentation.loyaltyscanqr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import app.common.DialogHelper
import games.connection.DataDispatcher
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CameraPreview
import id.co.cyvaren.R
import id.co.cyvaren.databinding.ActivityQrCameraBinding
import extensions.observe
import extensions.showError
import scanner.ActivityFinisher
import scanner.ScanResultObserver

class QRCameraActivity : Hilt_QRCameraActivity<QRCameraViewModel, ActivityQrCameraBinding>(ActivityQrCameraBinding::inflate) {
    override val viewModel: QRCameraViewModel by viewModels()
    private var mainHandler: Handler? = null
    /**
     * Read from the launching intent in initViews; it stays empty when the extra is absent.
     */
    var rewardId: String = ""

    /**
     * This flag and the next one keep the camera callbacks from showing a dialog or finishing once
     * the screen is already going away.
     */
    private var isActivityDestroyed = false
    private var isFinishRequested  = false

    companion object {
        /**
         * The reward id goes under the same key that initViews reads back, and the intent is
         * launched with no options.
         */
        fun start(context: Activity, launcher: ActivityResultLauncher<Intent>, id: String) {
            val intent = Intent(context, QRCameraActivity::class.java).apply {
                putExtra("key_reward_id", id)
            }
            launcher.launch(intent, null)
        }
    }

    override fun initViews() {
        with(binding) {
            updateToolbarWithDefaults(toolbar.toolbar, "", true)
            // Below API 23 camera access is granted at install, so the scanner starts at once.
            // Otherwise a missing permission defers startScanner to onRequestPermissionsResult,
            // whose check must use the same request code 109.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 109)
                }
            } else {
                startScanner()
            }

            rewardId = intent.extras?.getString("key_reward_id", "") ?: ""
            // Scan results are posted through this main-looper handler, and onDestroy clears
            // whatever is still queued on it.
            mainHandler = Handler(mainLooper)

            observe(this@QRCameraActivity, viewModel.scanResult, ScanResultObserver(this@QRCameraActivity))
        }
    }

    private val barcodeCallback: CameraPreview.StateListener = object : CameraPreview.StateListener {
        override fun previewSized() {}

        // The screen is finished as cancelled only when a finish was already requested, so a
        // camera close caused by onPause leaves the screen open.
        override fun cameraClosed() {
            if (isFinishRequested ) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        // Camera failure: show the framework bug message unless the screen is already going away
        override fun cameraError(e: Exception) {
            if (!isFinishing && !isActivityDestroyed && !isFinishRequested) {
                DialogHelper.showSuccessDialog(this@QRCameraActivity, getString(R.string.zxing_app_name), getString(R.string.zxing_msg_camera_framework_bug),getString(R.string.zxing_button_ok), ActivityFinisher(this@QRCameraActivity), false)
            }
        }

        override fun previewStarted() {}

        override fun previewStopped() {}
    }

    private var resultCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            with (binding.zxingBarcodeScanner.barcodeView) {
                // Pausing first stops further decoding, so one scan gives one dispatch until the
                // view is resumed.
                pause()
            }
            mainHandler?.post(DataDispatcher(result, this@QRCameraActivity))
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        isActivityDestroyed = true
        // A null token removes every pending post, so a queued DataDispatcher cannot run after the
        // activity is destroyed.
        mainHandler!!.removeCallbacksAndMessages(null)
    }

    override fun setupListeners() {

    }

    override fun observeData() {
    }

    // The hardware camera key is consumed while scanning
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        with (binding.zxingBarcodeScanner) {
            // Releases the camera while in the background; onResume restarts the preview.
            pause()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 109) {
            // An empty grantResults, as when the request is cancelled, counts as a denial. Zero is
            // PackageManager.PERMISSION_GRANTED. On denial an error is shown and the screen
            // closes.
            if (grantResults.size > 0 && grantResults[0] == 0) {
                timber.log.Timber.d("onRequestPermissionsResult(): permissions granted")
                startScanner()
            } else {
                val errorMessage = getString(R.string.error_camera_permission)
                showError(this, errorMessage, 0)
                finish()
            }
        }
    }

    fun startScanner() {
        with (binding) {
            // The state listener is attached before decoding starts, so camera errors and closes
            // are reported from the start.
            zxingBarcodeScanner.barcodeView.addStateListener(barcodeCallback)
            // Hand the wrapped result callback to the scanner view and start decoding
            // (decodeContinuous wraps the callback and starts the decoder thread)
            zxingBarcodeScanner.decodeContinuous(resultCallback)
        }
    }

    override fun onResume() {
        super.onResume()
        with (binding) {
            // This runs on every resume, including after a decoded result paused the view.
            zxingBarcodeScanner.barcodeView.resume()
        }
    }
}
