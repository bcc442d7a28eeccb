package linkweb

import android.hardware.SensorManager
import android.view.OrientationEventListener
import android.view.Surface
import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity

/**
 * Keeps the QR analysis use case's target rotation in step with how the device is held, so
 * frames reach the barcode analyzer upright. It stops listening when the scanner is destroyed.
 */
class CameraOrientationListener(
    activity: ScanLinkWebActivity,
    private val analysis: ImageAnalysis
) : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                disable()
            }
        })
    }

    override fun onOrientationChanged(orientation: Int) {
        // Flat or unknown orientation keeps the last rotation.
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }
        // Same degree ranges as the profile screen: 45..134 is 270, 135..224 is 180,
        // 225..314 is 90 and the rest is the natural orientation.
        val rotation = when (orientation) {
            in 45..134 -> Surface.ROTATION_270
            in 135..224 -> Surface.ROTATION_180
            in 225..314 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }
        analysis.targetRotation = rotation
    }
}
