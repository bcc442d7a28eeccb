package app.barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.nio.Buffer

/**
 * Frames are skipped while isProcessing is true; it is set just before detection starts and
 * cleared when a frame holds no code or detection fails.
 */
class BarcodeImageAnalyzer(private val resultListener: ScanResultListener) : ImageAnalysis.Analyzer {

    var isProcessing = false

    override fun analyze(imageProxy: ImageProxy) {
        // Frames without a media image are dropped before any work is done.
        val mediaImage = imageProxy.image ?: return
        if (isProcessing) {
            return
        }
        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
        // This marks the start of the interval logged as input image construction time.
        val startTime = SystemClock.elapsedRealtime()
        val isSupportedRotation = rotationDegrees == 0 || rotationDegrees == 90 ||
            rotationDegrees == 180 || rotationDegrees == 270
        Preconditions.checkArgument(isSupportedRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.")
        // 256 is JPEG, 35 is YUV_420_888
        Preconditions.checkArgument(
            mediaImage.format == 256 || mediaImage.format == 35,
            "Only JPEG and YUV_420_888 are supported now"
        )
        val planes = mediaImage.planes
        val byteCount: Int
        val inputImage: InputImage
        if (mediaImage.format == 256) {
            // For JPEG, the logged size is the length of the encoded buffer.
            byteCount = mediaImage.planes[0].buffer.limit()
            Preconditions.checkArgument(mediaImage.format == 256, "Only JPEG is supported now")
            val jpegPlanes = mediaImage.planes
            if (jpegPlanes == null || jpegPlanes.size != 1) {
                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
            }
            val buffer = jpegPlanes[0].buffer
            (buffer as Buffer).rewind()
            val remaining = buffer.remaining()
            val bytes = ByteArray(remaining)
            buffer.get(bytes)
            // decodeByteArray returns null for bytes it cannot decode, and decoded.width then
            // throws.
            val decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining)
            val bitmapWidth = decoded.width
            val bitmapHeight = decoded.height
            val rotated: Bitmap
            // Rotation is baked into the bitmap, so the detector receives an upright image with
            // rotation 0.
            if (rotationDegrees == 0) {
                rotated = Bitmap.createBitmap(decoded, 0, 0, bitmapWidth, bitmapHeight)
            } else {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                rotated = Bitmap.createBitmap(decoded, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
            }
            inputImage = InputImage.fromBitmap(rotated, 0)
        } else {
            // Rewind each plane so the detector reads every buffer from its start.
            for (plane in planes) {
                if (plane.buffer != null) {
                    (plane.buffer as Buffer).rewind()
                }
            }
            val imageWidth = mediaImage.width
            val imageHeight = mediaImage.height
            inputImage = InputImage.fromMediaImage(mediaImage, rotationDegrees)
            // This estimates YUV 4:2:0 size as the luma plane plus half again for chroma; for
            // example, a limit of 1000 gives 1500.
            byteCount = mediaImage.planes[0].buffer.limit() * 3 / 2
        }
        // Input-image construction telemetry (size, format, rotation, construction time, at most
        // once every 30 seconds) is logged by ML Kit itself inside the InputImage factories above.
        // A new scanner (default options: all formats) is built for every analyzed frame.
        val detector: BarcodeScanner = BarcodeScanning.getClient()
        // This is set before the task starts, so frames arriving meanwhile return early.
        isProcessing = true
        // process() fails the task when the detector is closed or the image is under 32x32.
        val task: Task<*> = detector.process(inputImage)
        @Suppress("UNCHECKED_CAST")
        val barcodeTask = task as Task<List<Barcode>>
        barcodeTask
            .addOnSuccessListener { barcodes ->
                barcodes.firstNotNullOfOrNull {
                    it.rawValue?.let { value ->
                        resultListener.onResult(value)
                        return@addOnSuccessListener
                    }
                }
                // No code in this frame: it is closed and the next frame is analyzed.
                isProcessing = false
                imageProxy.close()
            }
            .addOnFailureListener {
                // On failure the flag is cleared and the frame closed, so the next frame can be
                // analyzed.
                isProcessing = false
                imageProxy.close()
            }
            .addOnCompleteListener { detector.close() }
    }

    override fun getDefaultTargetResolution(): Size? = super.getDefaultTargetResolution()
}
