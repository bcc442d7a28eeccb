/*
 * Injects the activity's dependencies once, when its context first becomes available, through the
 * ActivityInjector returned by getValue().
 */
package app.cctv.listeners;

import android.content.Context;

import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;
import id.co.cyvaren.presentation.cctvplayer.videoview.Hilt_CctvPlayerActivity;

public class HiltActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final Hilt_CctvPlayerActivity activity;

    public HiltActivityInjector(Hilt_CctvPlayerActivity hilt_CctvPlayerActivity) {
        this.activity = hilt_CctvPlayerActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_CctvPlayerActivity hilt_CctvPlayerActivity = this.activity;
        // The flag is set before injecting, so any later context callback skips the work.
        if (!hilt_CctvPlayerActivity.injected) {
            hilt_CctvPlayerActivity.injected = true;
            ((ActivityInjector) hilt_CctvPlayerActivity.getValue()).injectActivity((CctvPlayerActivity) hilt_CctvPlayerActivity);
        }
    }
}
