package inboxdetailscreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.inbox.detail.Hilt_InboxDetailActivity;
import id.co.cyvaren.presentation.inbox.detail.InboxDetailActivity;
import inboxdetail.InboxInjector;

/**
 * Injects InboxDetailActivity through its activity component the first time a context is available.
 */
public class InboxDetailContextListener implements OnContextAvailableListener {
    public final Hilt_InboxDetailActivity activity;

    public InboxDetailContextListener(Hilt_InboxDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((InboxInjector) activity.generatedComponent()).injectInboxDetailActivity((InboxDetailActivity) activity);
        }
    }
}
