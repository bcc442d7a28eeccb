package cctvmaps;

import id.co.cyvaren.presentation.cctvmaps.CctvMapsFragmentV2;

/**
 * Injects the CctvMapsFragmentV2 fragment; called once, when it first attaches.
 */
public interface CctvMapsV2Injector {
    void injectCctvMapsFragmentV2(CctvMapsFragmentV2 cctvMapsFragmentV2);
}
