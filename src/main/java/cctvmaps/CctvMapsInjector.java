package cctvmaps;

import id.co.cyvaren.presentation.cctvmaps.CctvMapsFragment;

/**
 * Injects the CctvMapsFragment fragment; called once, when it first attaches.
 */
public interface CctvMapsInjector {
    void injectCctvMapsFragment(CctvMapsFragment cctvMapsFragment);
}
