package linkweb

import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import app.barcode.ScanResultListener
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity
import id.co.obtedex.model.request.LinkWebRequest

/**
 * Takes the first QR code read by the scanner: analysis and camera stop, and the code is sent to
 * link the web session together with the last known position (null when none is known yet).
 * The outcome comes back through ScanWebViewModel's state as the connected / failed dialog.
 */
class BarcodeResultHandler(
    private val activity: ScanLinkWebActivity,
    private val analysis: ImageAnalysis,
    private val cameraProvider: ProcessCameraProvider?
) : ScanResultListener {

    override fun onResult(value: String) {
        // No further frames are analysed once a code has been read.
        analysis.clearAnalyzer()
        cameraProvider?.unbindAll()
        val viewModel = activity.viewModel
        val position = activity.currentLatLng
        viewModel.linkWebUseCase.linkWeb(
            viewModel.compositeDisposable,
            LinkWebRequest(value, position?.latitude, position?.longitude)
        )
    }
}
