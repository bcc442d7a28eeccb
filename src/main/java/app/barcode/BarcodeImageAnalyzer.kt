package app.barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.common.internal.LibraryVersion
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_barcode.zznm
import com.google.android.gms.internal.mlkit_vision_barcode.zznx
import com.google.android.gms.internal.mlkit_vision_common.zzgn
import com.google.android.gms.internal.mlkit_vision_common.zzgr
import com.google.android.gms.internal.mlkit_vision_common.zzgs
import com.google.android.gms.internal.mlkit_vision_common.zzgu
import com.google.android.gms.internal.mlkit_vision_common.zzgz
import com.google.android.gms.internal.mlkit_vision_common.zzha
import com.google.android.gms.internal.mlkit_vision_common.zzjn
import com.google.android.gms.internal.mlkit_vision_common.zzjp
import com.google.android.gms.internal.mlkit_vision_common.zzjt
import com.google.android.gms.internal.mlkit_vision_common.zzju
import com.google.android.gms.internal.mlkit_vision_common.zzkc
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.google.mlkit.vision.common.internal.MobileVisionBase
import fe.m0_2
import fi.d_2
import he.g_2
import java.nio.Buffer
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import zh.q_2

/**
 * Frames are skipped while isProcessing is true; it is set just before detection starts and
 * cleared in the failure listener.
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
        Preconditions.b(isSupportedRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.")
        // 256 is JPEG, 35 is YUV_420_888
        Preconditions.b(
            mediaImage.format == 256 || mediaImage.format == 35,
            "Only JPEG and YUV_420_888 are supported now"
        )
        val planes = mediaImage.planes
        val byteCount: Int
        val inputImage: gi.a_2
        if (mediaImage.format == 256) {
            // For JPEG, the logged size is the length of the encoded buffer.
            byteCount = mediaImage.planes[0].buffer.limit()
            Preconditions.b(mediaImage.format == 256, "Only JPEG is supported now")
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
            inputImage = gi.a_2(rotated, 0)
        } else {
            // Rewind each plane so the detector reads every buffer from its start.
            for (plane in planes) {
                if (plane.buffer != null) {
                    (plane.buffer as Buffer).rewind()
                }
            }
            val imageWidth = mediaImage.width
            val imageHeight = mediaImage.height
            inputImage = gi.a_2(mediaImage, imageWidth, imageHeight, rotationDegrees, null)
            // This estimates YUV 4:2:0 size as the luma plane plus half again for chroma; for
            // example, a limit of 1000 gives 1500.
            byteCount = mediaImage.planes[0].buffer.limit() * 3 / 2
        }
        val format = mediaImage.format
        val height = mediaImage.height
        val width = mediaImage.width
        val logger: zzjt
        synchronized(zzkc::class.java) {
            val optionsBuilder = g_2()
            optionsBuilder.a = "vision-common"
            optionsBuilder.b = true
            optionsBuilder.d = (optionsBuilder.d.toInt() or 1).toByte()
            val setFlags = optionsBuilder.d
            optionsBuilder.c = 1
            optionsBuilder.d = (setFlags.toInt() or 2).toByte()
            val loggingOptions: zzjn = optionsBuilder.a()
            synchronized(zzkc::class.java) {
                // The shared instance is created lazily; holding the class lock keeps two threads
                // from creating it twice.
                if (zzkc.a == null) {
                    zzkc.a = m0_2(1)
                }
                logger = zzkc.a.b(loggingOptions) as zzjt
            }
        }
        val constructionTime = SystemClock.elapsedRealtime() - startTime
        val event = zzgz.INPUT_IMAGE_CONSTRUCTION
        Objects.requireNonNull(logger)
        val now = SystemClock.elapsedRealtime()
        // log the input image construction at most once every 30 seconds
        if (logger.i.get(event) == null ||
            now - (logger.i.get(event) as Long) > TimeUnit.SECONDS.toMillis(30L)
        ) {
            // The timestamp is stored before sending, so the next 30-second window starts now.
            logger.i.put(event, now)
            val imageInfo = zzgr()
            imageInfo.c = when (format) {
                -1 -> zzgn.BITMAP
                35 -> zzgn.YUV_420_888
                842094169 -> zzgn.YV12
                16 -> zzgn.NV16
                17 -> zzgn.NV21
                else -> zzgn.UNKNOWN_FORMAT
            }
            imageInfo.b = zzgs.ANDROID_MEDIA_IMAGE
            // Each mask clears the sign bit so logged fields are never negative; for example, -1
            // and 0x7fffffff gives 0x7fffffff.
            imageInfo.d = byteCount and 0x7fffffff
            imageInfo.f = height and 0x7fffffff
            imageInfo.e = width and 0x7fffffff
            imageInfo.a = constructionTime and 0x7fffffffffffffffL
            imageInfo.g = rotationDegrees and 0x7fffffff
            val imageInfoDetails = zzgu(imageInfo)
            val logEvent = zzha()
            logEvent.c = imageInfoDetails
            val wrappedEvent = zzju(logEvent, 0)
            // The version comes from the logger's task once it has succeeded, otherwise from a
            // fallback lookup.
            val libraryVersion = if (logger.e.isSuccessful) {
                logger.e.result as String
            } else {
                LibraryVersion.c.a(logger.g)
            }
            @Suppress("UNUSED_VARIABLE")
            val lock = zh.g_2.b
            q_2.INSTANCE.execute(zzjp(logger, wrappedEvent, event, libraryVersion))
        }
        // A new BarcodeScannerImpl is built for every analyzed frame, using the options in
        // BarcodeScannerImpl.h.
        val scannerFactory: d_2 = zh.i_2.c().a(d_2::class.java)
        Objects.requireNonNull(scannerFactory)
        val options = BarcodeScannerImpl.h
        val scannerDelegate =
            scannerFactory.a.b(options) as com.google.mlkit.vision.barcode.internal.a_2
        val executorSelector = scannerFactory.b
        Objects.requireNonNull(executorSelector)
        val executor = executorSelector.a.get() as Executor
        val barcodeLogger: zznm = zznx.a(
            if (!fi.a_2.c()) "play-services-mlkit-barcode-scanning" else "barcode-scanning"
        )
        val detector: MobileVisionBase = BarcodeScannerImpl(options, scannerDelegate, executor, barcodeLogger)
        // This is set before the task starts, so frames arriving meanwhile return early.
        isProcessing = true
        val task: Task<*>
        // Locking on the detector makes the closed check and the scheduling happen as one step.
        synchronized(detector) {
            task = if (detector.c.get()) {
                Tasks.forException<Any>(MlKitException("This detector is already closed!", 14))
            } else if (inputImage.c >= 32 && inputImage.d >= 32) {
                detector.d.a(detector.f, hi.e_2(detector, inputImage), detector.e.token)
            } else {
                Tasks.forException<Any>(
                    MlKitException("InputImage width and height should be at least 32!", 3)
                )
            }
        }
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
            }
            .addOnFailureListener {
                // On failure the flag is cleared and the frame closed, so the next frame can be
                // analyzed.
                isProcessing = false
                imageProxy.close()
            }
    }

    override fun getDefaultTargetResolution(): Size? = super.getDefaultTargetResolution()
}
