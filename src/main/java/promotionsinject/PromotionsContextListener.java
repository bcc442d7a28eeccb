package promotionsinject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.promotions.Hilt_PromotionsActivity;
import id.co.cyvaren.presentation.promotions.PromotionsActivity;
import promotions.PromotionsInjector;

/**
 * Injects PromotionsActivity through its activity component the first time a context is available.
 */
public class PromotionsContextListener implements OnContextAvailableListener {
    public final Hilt_PromotionsActivity activity;

    public PromotionsContextListener(Hilt_PromotionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((PromotionsInjector) activity.generatedComponent()).injectPromotionsActivity((PromotionsActivity) activity);
        }
    }
}
