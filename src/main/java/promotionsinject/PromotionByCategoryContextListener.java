package promotionsinject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.promotions.Hilt_PromotionByCategoryActivity;
import id.co.cyvaren.presentation.promotions.PromotionByCategoryActivity;
import promotions.PromotionByCategoryInjector;

/**
 * Injects PromotionByCategoryActivity through its activity component the first time a context is available.
 */
public class PromotionByCategoryContextListener implements OnContextAvailableListener {
    public final Hilt_PromotionByCategoryActivity activity;

    public PromotionByCategoryContextListener(Hilt_PromotionByCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((PromotionByCategoryInjector) activity.generatedComponent()).injectPromotionByCategoryActivity((PromotionByCategoryActivity) activity);
        }
    }
}
