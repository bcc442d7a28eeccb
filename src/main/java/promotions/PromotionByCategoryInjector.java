package promotions;

import id.co.cyvaren.presentation.promotions.PromotionByCategoryActivity;

/**
 * Injects the PromotionByCategoryActivity activity; called once, when it first attaches.
 */
public interface PromotionByCategoryInjector {
    void injectPromotionByCategoryActivity(PromotionByCategoryActivity promotionByCategoryActivity);
}
