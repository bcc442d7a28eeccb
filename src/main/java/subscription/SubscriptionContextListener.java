package subscription;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.subscription.Hilt_SubscriptionActivity;
import id.co.cyvaren.presentation.subscription.SubscriptionActivity;

/**
 * Injects SubscriptionActivity through its activity component the first time a context is available.
 */
public class SubscriptionContextListener implements OnContextAvailableListener {
    public final Hilt_SubscriptionActivity activity;

    public SubscriptionContextListener(Hilt_SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((SubscriptionComponent) activity.generatedComponent()).injectSubscriptionActivity((SubscriptionActivity) activity);
        }
    }
}
