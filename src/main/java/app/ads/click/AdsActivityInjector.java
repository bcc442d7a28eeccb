/*
 * Waits for the activity's context to become available, then runs dependency injection through the
 * activity's generated component, cast to AdsActivityCallback.
 */
package app.ads.click;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import id.co.cyvaren.presentation.adsplayer.exoplayer.AdsExoPlayerActivity;
import id.co.cyvaren.presentation.adsplayer.exoplayer.Hilt_AdsExoPlayerActivity;

public class AdsActivityInjector implements OnContextAvailableListener {
    public final Hilt_AdsExoPlayerActivity activity;

    public AdsActivityInjector(Hilt_AdsExoPlayerActivity activity) {
        this.activity = activity;
    }

    // injects the activity once, as soon as its context is available
    @Override
    public void onContextAvailable(Context context) {
        Hilt_AdsExoPlayerActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before inject runs, so a second context callback, or one made during
            // injection, skips injection.
            activity.injected = true;
            ((AdsActivityCallback) activity.generatedComponent()).inject((AdsExoPlayerActivity) activity);
        }
    }
}
