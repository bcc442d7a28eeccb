package app.ads.click;

import id.co.cyvaren.presentation.adsplayer.exoplayer.AdsExoPlayerActivity;

/**
 * The activity's generated component is cast to this to inject it.
 */
public interface AdsActivityCallback {
    /**
     * Injects dependencies into the given <code>activity</code>.
     */
    void inject(AdsExoPlayerActivity activity);
}
