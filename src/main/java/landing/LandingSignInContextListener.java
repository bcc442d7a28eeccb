package landing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.landing.Hilt_LandingSignInActivity;
import id.co.cyvaren.presentation.landing.LandingSignInActivity;

/**
 * Injects LandingSignInActivity through its activity component the first time a context is available.
 */
public class LandingSignInContextListener implements OnContextAvailableListener {
    public final Hilt_LandingSignInActivity activity;

    public LandingSignInContextListener(Hilt_LandingSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((LandingSignInInjector) activity.generatedComponent()).injectLandingSignInActivity((LandingSignInActivity) activity);
        }
    }
}
