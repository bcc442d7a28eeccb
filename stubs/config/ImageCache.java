// Stand-in for the Smart AdServer SDK's image loader (not served here), renamed config.ImageCache:
// load(url) downloads and decodes the picture for ads/player/controls/ImageLoadThread (null when the data
// is not a picture). Called off the main thread.
package config;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class ImageCache {

    private ImageCache() {
    }

    public static Bitmap load(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
