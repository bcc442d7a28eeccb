/*
 * Contract for injecting dependencies into a DetailPromotionActivity.
 */
package app.promotion.hilt;

import id.co.cyvaren.presentation.promotions.detail.DetailPromotionActivity;

public interface DetailPromotionInjector {
    void injectActivity(DetailPromotionActivity activity);
}
