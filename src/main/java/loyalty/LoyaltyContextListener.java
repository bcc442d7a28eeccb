package loyalty;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.loyalty.Hilt_LoyaltyActivity;
import id.co.cyvaren.presentation.loyalty.LoyaltyActivity;

/**
 * Injects LoyaltyActivity through its activity component the first time a context is available.
 */
public class LoyaltyContextListener implements OnContextAvailableListener {
    public final Hilt_LoyaltyActivity activity;

    public LoyaltyContextListener(Hilt_LoyaltyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((LoyaltyInjector) activity.generatedComponent()).injectLoyaltyActivity((LoyaltyActivity) activity);
        }
    }
}
