package rewardcategory;

import id.co.cyvaren.presentation.vallerix.category.RewardCategoryActivityV2;

/**
 * Injects the RewardCategoryActivityV2 activity; called once, when it first attaches.
 */
public interface RewardCategoryInjector {
    void injectRewardCategoryActivity(RewardCategoryActivityV2 rewardCategoryActivityV2);
}
