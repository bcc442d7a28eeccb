/*
 * Runs dependency injection for the ads activity once, when its context becomes available, by
 * casting the activity's getValue() result to DetailVideoAdsInjector and passing the activity in.
 */
package cyvaren.video.player;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.adsplayer.video.DetailVideoAdsActivity;
import id.co.cyvaren.presentation.adsplayer.video.Hilt_DetailVideoAdsActivity;

public class ActivityInjectCallback implements OnContextAvailableListener {
    public final Hilt_DetailVideoAdsActivity activity;

    public ActivityInjectCallback(Hilt_DetailVideoAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_DetailVideoAdsActivity activity = this.activity;
        // The flag is set before inject runs, so later context callbacks on the same activity skip
        // injection.
        if (!activity.injected) {
            activity.injected = true;
            ((DetailVideoAdsInjector) activity.getValue()).inject((DetailVideoAdsActivity) activity);
        }
    }
}
