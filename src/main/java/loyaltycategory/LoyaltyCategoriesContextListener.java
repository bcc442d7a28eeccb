package loyaltycategory;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.loyalty.category.Hilt_LoyaltyCategoriesActivity;
import id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesActivity;

/**
 * Injects LoyaltyCategoriesActivity through its activity component the first time a context is available.
 */
public class LoyaltyCategoriesContextListener implements OnContextAvailableListener {
    public final Hilt_LoyaltyCategoriesActivity activity;

    public LoyaltyCategoriesContextListener(Hilt_LoyaltyCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((CategoryNavigator) activity.generatedComponent()).injectLoyaltyCategoriesActivity((LoyaltyCategoriesActivity) activity);
        }
    }
}
