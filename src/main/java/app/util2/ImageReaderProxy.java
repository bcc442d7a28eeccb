/*
 * Wraps an Android ImageReader behind the ImageReaderSource interface and makes every reader call
 * under one shared lock. Acquired images are wrapped in a_2, and an empty or uninitialized reader
 * yields null instead. setOnImageAvailableListener installs an ImageReaderListener on the
 * main-thread handler and clears the flag that listener checks, while
 * clearOnImageAvailableListener sets the flag and detaches the listener. Because the listener
 * takes the same lock, a dispatch cannot interleave with a clear.
 */
package app.util2;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import app.render.ImageReaderSource;
import util.compat.MainThreadHandler;

import java.util.concurrent.Executor;

public class ImageReaderProxy implements ImageReaderSource {

    /**
     * Also taken by ImageReaderListener, which reads listenerCleared under it.
     */
    public final Object lock = new Object();
    /**
     * Starts true because no listener is installed; it is false only between a set and the next
     * clear.
     */
    public boolean listenerCleared = true;
    public final ImageReader imageReader;

    public ImageReaderProxy(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    @Override
    public Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.imageReader.getSurface();
        }
        return surface;
    }

    @Override
    public androidx.camera.core.n_2 acquireLatestImage() {
        synchronized (this.lock) {
            Image image = null;
            try {
                // acquireLatestImage drops older queued images and returns only the newest.
                image = this.imageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                // An uninitialized reader is treated as having no image.
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    // Any other runtime failure still reaches the caller.
                    throw e;
                }
            }
            // The reader returns null when no image is queued, and that null is passed through.
            if (image == null) {
                return null;
            }
            return new androidx.camera.core.a_2(image);
        }
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            // Closing under the lock keeps it from overlapping an acquire already in progress.
            this.imageReader.close();
        }
    }

    @Override
    public int getImageFormat() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = this.imageReader.getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public void clearOnImageAvailableListener() {
        synchronized (this.lock) {
            this.listenerCleared = true;
            // Null listener and handler detach the listener from the reader itself, on top of
            // setting the flag.
            this.imageReader.setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.imageReader.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public void setOnImageAvailableListener(ImageReaderSource.ImageAvailableCallback callback, Executor executor) {
        synchronized (this.lock) {
            // Cleared first so the new listener's callbacks are not suppressed.
            this.listenerCleared = false;
            ImageReaderListener imageReaderListener = new ImageReaderListener(this, executor, callback);
            // Reader callbacks arrive on the main-thread handler, and the listener then moves the
            // work to the caller's executor.
            this.imageReader.setOnImageAvailableListener(imageReaderListener, MainThreadHandler.getInstance());
        }
    }

    @Override
    public int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.imageReader.getHeight();
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.imageReader.getWidth();
        }
        return width;
    }

    @Override
    public androidx.camera.core.n_2 acquireNextImage() {
        Image image;
        synchronized (this.lock) {
            image = null;
            try {
                // Unlike acquireLatestImage, this takes the oldest queued image and leaves the
                // rest queued.
                image = this.imageReader.acquireNextImage();
            } catch (RuntimeException e) {
                // An uninitialized reader is treated as having no image.
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            if (image == null) {
                return null;
            }
            return new androidx.camera.core.a_2(image);
        }
    }
}
