/*
 * Background thread that loads a bitmap for url through ImageCache.load. If a bitmap comes back,
 * it passes a Runnable that calls setImageBitmap to videoLayer.c0.t, so the view is set from that
 * Runnable and not directly from this thread. If the load returns null, it sets videoLayer.g0
 * instead.
 */
package ads.player.controls;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.smartadserver.android.library.ui.o_2;

import config.ImageCache;

public class ImageLoadThread extends Thread {
    public final o_2 videoLayer;
    public final String url;
    public final ImageView imageView;

    public ImageLoadThread(o_2 videoLayer, String url, ImageView imageView) {
        this.videoLayer = videoLayer;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Any exception is printed to standard output and not rethrown, which leaves both the
        // image view and g0 untouched.
        try {
            Bitmap bitmap;
            // Charger l'image depuis son URL
            bitmap = ImageCache.load(url);
            if (bitmap != null) {
                // Si l'image existe, l'afficher dans l'ImageView
                videoLayer.c0.t(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                }, false);
            } else {
                videoLayer.g0 = true;
            }
        } catch (Exception e) {
            System.out.println("Exc=" + e);
        }
    }
}
