package linkweb;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.linkweb.Hilt_LinkWebActivity;
import id.co.cyvaren.presentation.linkweb.LinkWebActivity;

/**
 * Injects LinkWebActivity through its activity component the first time a context is available.
 */
public class LinkWebContextListener implements OnContextAvailableListener {
    public final Hilt_LinkWebActivity activity;

    public LinkWebContextListener(Hilt_LinkWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((LinkWebInjector) activity.generatedComponent()).injectLinkWebActivity((LinkWebActivity) activity);
        }
    }
}
