package smallbanner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.oblaro.smallbanner.Hilt_OblaRoBannerSmallActivity;
import id.co.cyvaren.presentation.oblaro.smallbanner.OblaRoBannerSmallActivity;

/**
 * Injects OblaRoBannerSmallActivity through its activity component the first time a context is available.
 */
public class OblaRoBannerSmallContextListener implements OnContextAvailableListener {
    public final Hilt_OblaRoBannerSmallActivity activity;

    public OblaRoBannerSmallContextListener(Hilt_OblaRoBannerSmallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((OblaRoBannerSmallInjector) activity.generatedComponent()).injectOblaRoBannerSmallActivity((OblaRoBannerSmallActivity) activity);
        }
    }
}
