package cctvall;

import id.co.cyvaren.presentation.cctvall.CctvAllFragment;

/**
 * Injects the CctvAllFragment fragment; called once, when it first attaches.
 */
public interface FragmentCallback {
    void injectCctvAllFragment(CctvAllFragment cctvAllFragment);
}
