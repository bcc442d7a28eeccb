package cctvlist;

import id.co.cyvaren.presentation.cctvlist.CctvListFragment;

/**
 * Injects the CctvListFragment fragment; called once, when it first attaches.
 */
public interface CctvListInjector {
    void injectCctvListFragment(CctvListFragment cctvListFragment);
}
