/*
 * Reads images by taking the next image from the reader source, then passes each one to c and
 * attaches a listener to the returned pending result on the default executor. The image is closed
 * here only when that result fails; on success nothing is done, and d does nothing.
 */
package app.util2;

import java.util.concurrent.Executor;

import app.executors.ExecutorProvider;
import app.futures.ResultCallback;
import app.futures.Results;
import app.listenable.PendingResult;
import app.render.ImageReaderSource;

public final class ImageCaptureProcessor extends androidx.camera.core.j_2 {
    @Override
    public androidx.camera.core.n_2 b(ImageReaderSource imageReaderSource) {
        // Takes the next queued image rather than the newest one.
        return imageReaderSource.acquireNextImage();
    }

    @Override
    public void d() {
    }

    @Override
    public void f(androidx.camera.core.n_2 image) {
        PendingResult result = c(image);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onFailure(Throwable t) {
                // Closing on failure keeps a failed result from leaving the image open.
                image.close();
            }

            @Override
            public void onSuccess(Object value) {
            }
        };
        Executor executor = ExecutorProvider.defaultExecutor();
        result.addListener(new Results.CallbackRunnable<>(result, callback), executor);
    }
}
