package pointhistory;

import id.co.cyvaren.presentation.pointhistory.PointHistoryFragment;

/**
 * Injects the PointHistoryFragment fragment; called once, when it first attaches.
 */
public interface PointHistoryFragmentInjector {
    void injectPointHistoryFragment(PointHistoryFragment pointHistoryFragment);
}
