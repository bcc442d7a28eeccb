package app.util2;

import android.util.Log;

import app.render.ImageReaderSource;

public final class DiscardingImageListener implements ImageReaderSource.ImageAvailableCallback {
    public static final DiscardingImageListener DISCARD = new DiscardingImageListener();

    @Override
    public final void onImageAvailable(ImageReaderSource reader) {
        // Try-with-resources closes any acquired image at once, so it does not hold a reader slot.
        // A null result is logged and nothing is closed.
        try (androidx.camera.core.n_2 imageProxy = reader.acquireLatestImage()) {
            Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + imageProxy);
        } catch (IllegalStateException e) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e);
        }
    }
}
