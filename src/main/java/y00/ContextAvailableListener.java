package y00;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.vallerix.category.Hilt_RewardCategoryActivityV2;
import id.co.cyvaren.presentation.vallerix.category.RewardCategoryActivityV2;
import rewardcategory.RewardCategoryInjector;

/**
 * Injects RewardCategoryActivityV2 through its activity component the first time a context is available.
 */
public class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_RewardCategoryActivityV2 activity;

    public ContextAvailableListener(Hilt_RewardCategoryActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((RewardCategoryInjector) activity.generatedComponent()).injectRewardCategoryActivity((RewardCategoryActivityV2) activity);
        }
    }
}
