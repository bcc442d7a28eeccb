/*
 * Image-available listener that takes the latest image from a reader only to release it at once,
 * logging it at debug level; one shared instance serves all callers.
 */
package app.util2;

import android.util.Log;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;

public final class DiscardingImageListener implements ImageReaderProxy.OnImageAvailableListener {
    public static final DiscardingImageListener DISCARD = new DiscardingImageListener();

    @Override
    public final void onImageAvailable(ImageReaderProxy reader) {
        // try-with-resources closes the image on exit and skips the close when the reader returned
        // null; an IllegalStateException while acquiring is logged, not thrown.
        try (ImageProxy imageProxy = reader.acquireLatestImage()) {
            Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + imageProxy);
        } catch (IllegalStateException e) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e);
        }
    }
}
