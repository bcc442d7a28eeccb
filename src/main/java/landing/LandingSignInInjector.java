package landing;

import id.co.cyvaren.presentation.landing.LandingSignInActivity;

/**
 * Injects the LandingSignInActivity activity; called once, when it first attaches.
 */
public interface LandingSignInInjector {
    void injectLandingSignInActivity(LandingSignInActivity landingSignInActivity);
}
