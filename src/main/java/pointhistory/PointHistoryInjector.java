package pointhistory;

import id.co.cyvaren.presentation.pointhistory.PointHistoryActivity;

/**
 * Injects the PointHistoryActivity activity; called once, when it first attaches.
 */
public interface PointHistoryInjector {
    void injectPointHistoryActivity(PointHistoryActivity pointHistoryActivity);
}
