package mediumbanner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.oblaro.mediumbanner.Hilt_OblaRoBannerMediumActivity;
import id.co.cyvaren.presentation.oblaro.mediumbanner.OblaRoBannerMediumActivity;

/**
 * Injects OblaRoBannerMediumActivity through its activity component the first time a context is available.
 */
public class OblaRoBannerMediumContextListener implements OnContextAvailableListener {
    public final Hilt_OblaRoBannerMediumActivity activity;

    public OblaRoBannerMediumContextListener(Hilt_OblaRoBannerMediumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((OblaRoBannerMediumInjector) activity.generatedComponent()).injectOblaRoBannerMediumActivity((OblaRoBannerMediumActivity) activity);
        }
    }
}
