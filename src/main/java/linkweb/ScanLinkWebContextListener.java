package linkweb;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.linkweb.Hilt_ScanLinkWebActivity;
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity;

/**
 * Injects ScanLinkWebActivity through its activity component the first time a context is available.
 */
public class ScanLinkWebContextListener implements OnContextAvailableListener {
    public final Hilt_ScanLinkWebActivity activity;

    public ScanLinkWebContextListener(Hilt_ScanLinkWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((ScanLinkWebInjector) activity.generatedComponent()).injectScanLinkWebActivity((ScanLinkWebActivity) activity);
        }
    }
}
