package scanner

import android.app.Activity
import android.content.Intent
import id.co.cyvaren.presentation.loyaltyscanqr.QRCameraActivity
import scan.ScanResult

/**
 * Reacts to the voucher redemption that follows a scan. A success returns RESULT_OK with (empty)
 * result data to the caller, which then marks the voucher used, and closes the scanner. A failure
 * has already been shown as a toast by the view model, so decoding resumes for another try.
 */
class ScanResultObserver(private val activity: QRCameraActivity) : (ScanResult) -> Unit {
    override fun invoke(result: ScanResult) {
        when (result) {
            is ScanResult.Success -> {
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
            is ScanResult.Failure -> activity.binding.zxingBarcodeScanner.barcodeView.resume()
            is ScanResult.Idle -> {}
        }
    }
}
