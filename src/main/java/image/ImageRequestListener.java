package image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageRequestListener implements RequestListener<Drawable> {

    private final String url;
    private final ImageTarget target;

    public ImageRequestListener(String url, ImageTarget target) {
        this.url = url;
        this.target = target;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        unregister();
        this.target.onLoadFailed();
        // false lets Glide show the error image, or the placeholder when there is none.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        unregister();
        this.target.onResourceReady();
        return false;
    }

    /** A later load of the same url has replaced this entry, so only this load's own entry is removed. */
    private void unregister() {
        synchronized (ImageRegistry.targets) {
            RegistryEntry entry = ImageRegistry.targets.get(url);
            if (entry != null && entry.target.get() == target) {
                ImageRegistry.targets.remove(url);
            }
        }
    }
}
