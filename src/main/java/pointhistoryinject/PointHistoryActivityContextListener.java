package pointhistoryinject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.pointhistory.Hilt_PointHistoryActivity;
import id.co.cyvaren.presentation.pointhistory.PointHistoryActivity;
import pointhistory.PointHistoryInjector;

/**
 * Injects PointHistoryActivity through its activity component the first time a context is available.
 */
public class PointHistoryActivityContextListener implements OnContextAvailableListener {
    public final Hilt_PointHistoryActivity activity;

    public PointHistoryActivityContextListener(Hilt_PointHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((PointHistoryInjector) activity.generatedComponent()).injectPointHistoryActivity((PointHistoryActivity) activity);
        }
    }
}
