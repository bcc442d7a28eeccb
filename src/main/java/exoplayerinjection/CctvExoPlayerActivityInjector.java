package exoplayerinjection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.cctvplayer.exoplayer.Hilt_CctvExoPlayerActivity;
import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity;
import cctvexoplayer.Cctv4Injector;

/**
 * Injects CctvExoPlayerActivity through its activity component the first time a context is available.
 */
public class CctvExoPlayerActivityInjector implements OnContextAvailableListener {
    public final Hilt_CctvExoPlayerActivity activity;

    public CctvExoPlayerActivityInjector(Hilt_CctvExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((Cctv4Injector) activity.getValue()).injectCctvExoPlayerActivity((CctvExoPlayerActivity) activity);
        }
    }
}
