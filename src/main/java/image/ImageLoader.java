/*
 * Declares four loading calls, for raw bytes or for images, each with or without an int options
 * argument. Every call takes an ImageCallback and returns a Cancellable handle.
 */
package image;

public interface ImageLoader {
    Cancellable loadImageBytes(String url, ImageCallback callback, int options);

    Cancellable loadImageBytes(String url, ImageCallback callback);

    Cancellable loadImage(String url, ImageCallback callback, int options);

    Cancellable loadImage(String url, ImageCallback callback);
}
