package homebannerdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.oblaro.homebanner.Hilt_OblaRoBannerActivity;
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity;

/**
 * Injects OblaRoBannerActivity through its activity component the first time a context is available.
 */
public class OblaRoBannerContextListener implements OnContextAvailableListener {
    public final Hilt_OblaRoBannerActivity activity;

    public OblaRoBannerContextListener(Hilt_OblaRoBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((OblaRoBannerActions) activity.generatedComponent()).injectOblaRoBannerActivity((OblaRoBannerActivity) activity);
        }
    }
}
