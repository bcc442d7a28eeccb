/*
 * Plain holder for image output settings: size, a Bitmap.CompressFormat, quality, file name,
 * directory and an ImageKey. The constructor takes key last, unlike the field order, and stores
 * every argument as given.
 */
package graphics.image;

import android.graphics.Bitmap;

public class ImageOptions {
    public ImageKey key;
    public int width;
    public int height;
    public Bitmap.CompressFormat format;
    public int quality;
    public String fileName;
    public String directory;

    public ImageOptions(int width, int height, Bitmap.CompressFormat format, int quality, String fileName, String directory, ImageKey key) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.fileName = fileName;
        this.directory = directory;
        this.key = key;
    }
}
