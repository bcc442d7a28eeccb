/*
 * Performs one-time Hilt injection into a DetailPromotionActivity once its context becomes
 * available.
 */
package app.promotion.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import id.co.cyvaren.presentation.promotions.detail.DetailPromotionActivity;
import id.co.cyvaren.presentation.promotions.detail.Hilt_DetailPromotionActivity;

public class DetailPromotionContextInjector implements OnContextAvailableListener {
    public final Hilt_DetailPromotionActivity activity;

    public DetailPromotionContextInjector(Hilt_DetailPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The injected flag stops repeated injection. The activity must really be a
        // DetailPromotionActivity and getValue must return a DetailPromotionInjector, or the casts
        // throw.
        if (!activity.injected) {
            activity.injected = true;
            ((DetailPromotionInjector) activity.getValue()).injectActivity((DetailPromotionActivity) activity);
        }
    }
}
