/*
 * Bridges an Android ImageReader's image-available callback to a callback run on a chosen
 * executor. Each reader callback posts an ImageAvailableTask for the proxy and callback, but only
 * while the proxy's listener is still set. The flag is checked under the proxy's lock, so a
 * callback arriving after clearOnImageAvailableListener dispatches nothing.
 */
package app.util2;

import android.media.ImageReader;

import app.callbacks3.ImageAvailableTask;
import app.render.ImageReaderSource;

import java.util.concurrent.Executor;

public final class ImageReaderListener implements ImageReader.OnImageAvailableListener {
    public final ImageReaderProxy proxy;
    public final Executor executor;
    public final ImageReaderSource.ImageAvailableCallback callback;

    /**
     * Keeps the proxy rather than the bare reader, so each callback can read the proxy's lock and
     * cleared flag.
     */
    public ImageReaderListener(ImageReaderProxy imageReaderProxy, Executor executor, ImageReaderSource.ImageAvailableCallback callback) {
        this.proxy = imageReaderProxy;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        ImageReaderProxy imageReaderProxy = this.proxy;
        Executor executor = this.executor;
        ImageReaderSource.ImageAvailableCallback callback = this.callback;
        synchronized (imageReaderProxy.lock) {
            if (!imageReaderProxy.listenerCleared) {
                executor.execute(new ImageAvailableTask(imageReaderProxy, callback));
            }
        }
    }
}
