/*
 * Holds one shared pair of ad callbacks, a banner listener and a general ad listener, which the
 * failure tasks read.
 */
package app.ads;

import app.holder.TypedWrapper;
import listeners.AdListener;
import listeners.BannerAdListener;

public final class AdListeners extends TypedWrapper {

    public AdListeners()
    {
        super(23);
    }

    public BannerAdListener bannerListener;
    public AdListener adListener;

    public static final AdListeners INSTANCE = new AdListeners();
}
