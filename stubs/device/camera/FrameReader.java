/*
 * Part of the camera stand-in (ImageFileCamera): the image reader of an ImageAnalysis use case. While a
 * listener is set it offers a frame every 100 ms, as a streaming camera does: the JPEG file that the
 * system property cyvaren.camera.frame names, read afresh each time (no file, no frames).
 */
package device.camera;

import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import androidx.annotation.NonNull;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Feeds CameraX's ImageAnalysis with frames. Setting a listener starts a single-thread scheduler
 * that, every 100 ms, calls the listener on the given executor. Each acquire then reads the JPEG
 * afresh into a Frame that wraps a one-plane FrameImage. Unlike Android's ImageReader, this stub
 * never enforces maxImages and closing a frame frees nothing. It also reports the requested width
 * and height rather than the JPEG's own size.
 */
final class FrameReader implements ImageReaderProxy {

    private static final int JPEG = 256;

    private final int width;
    private final int height;
    private final int maxImages;
    private final ImageReader surfaceHolder;
    private ScheduledExecutorService clock;

    FrameReader(int width, int height, int format, int maxImages, long usage) {
        this.width = width;
        this.height = height;
        this.maxImages = maxImages;
        // The real ImageReader serves only for its surface. Each size is raised to at least 1
        // because ImageReader.newInstance throws IllegalArgumentException for a width, height or
        // maxImages below 1.
        this.surfaceHolder = ImageReader.newInstance(Math.max(1, width), Math.max(1, height), format, Math.max(1, maxImages));
    }

    @Override
    public ImageProxy acquireLatestImage() {
        String path = System.getProperty("cyvaren.camera.frame");
        if (path == null || !new File(path).isFile()) return null;
        try {
            return new Frame(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    @Override public ImageProxy acquireNextImage() { return acquireLatestImage(); }

    @Override
    public synchronized void close() {
        clearOnImageAvailableListener();
        surfaceHolder.getSurface().release();
        surfaceHolder.close();
    }

    @Override public int getHeight() { return height; }
    @Override public int getWidth() { return width; }
    @Override public int getImageFormat() { return JPEG; }
    @Override public int getMaxImages() { return maxImages; }
    @Override public Surface getSurface() { return surfaceHolder.getSurface(); }

    @Override
    public synchronized void setOnImageAvailableListener(@NonNull OnImageAvailableListener listener, @NonNull Executor executor) {
        clearOnImageAvailableListener();
        clock = Executors.newSingleThreadScheduledExecutor();
        clock.scheduleWithFixedDelay(() -> executor.execute(() -> listener.onImageAvailable(this)), 100, 100, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void clearOnImageAvailableListener() {
        if (clock != null) clock.shutdownNow();
        clock = null;
    }

    /** One frame: the JPEG as a one-plane image, upright. */
    private final class Frame implements ImageProxy, ImageInfo {
        private final long timestamp = System.nanoTime();
        private final FrameImage image;
        private Rect crop = new Rect(0, 0, width, height);

        Frame(byte[] jpeg) {
            image = new FrameImage(jpeg, width, height, timestamp);
        }

        @Override public void close() { }
        @NonNull @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, width, height) : rect; }
        @Override public int getFormat() { return JPEG; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @NonNull @Override public PlaneProxy[] getPlanes() {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            return new PlaneProxy[] {new PlaneProxy() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @NonNull @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }
        @NonNull @Override public ImageInfo getImageInfo() { return this; }
        @Override public Image getImage() { return image; }
        @NonNull @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(@NonNull ExifData.Builder builder) { }
    }

    /** The media image behind a frame: format JPEG, one plane holding the file's bytes. */
    static final class FrameImage extends Image {
        private final Plane[] planes;
        private final int width;
        private final int height;
        private final long timestamp;

        FrameImage(byte[] jpeg, int width, int height, long timestamp) {
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
            ByteBuffer buffer = ByteBuffer.wrap(jpeg);
            planes = new Plane[] {new Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }

        @Override public int getFormat() { return JPEG; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }
}
