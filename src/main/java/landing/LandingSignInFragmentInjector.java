package landing;

import id.co.cyvaren.presentation.landing.LandingSignInFragment;

/**
 * Injects the LandingSignInFragment fragment; called once, when it first attaches.
 */
public interface LandingSignInFragmentInjector {
    void injectLandingSignInFragment(LandingSignInFragment landingSignInFragment);
}
