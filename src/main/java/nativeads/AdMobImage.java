/*
 * Immutable AdMob image that returns the drawable and URI given at construction, with a fixed
 * scale of 1.0.
 */
package nativeads;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class AdMobImage extends NativeAd.Image {
    public final Drawable drawable;
    public final Uri uri;

    /**
     * Accepts only a BitmapDrawable, but stores and returns it as a plain Drawable.
     */
    public AdMobImage(BitmapDrawable drawable, Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
    }

    @Override
    public final Drawable getDrawable() {
        return drawable;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final double getScale() {
        return 1.0;
    }
}
