package cctvnear;

import id.co.cyvaren.presentation.cctvnear.CctvNearFragment;

/**
 * Injects the CctvNearFragment fragment; called once, when it first attaches.
 */
public interface CctvNearInjector {
    void injectCctvNearFragment(CctvNearFragment cctvNearFragment);
}
