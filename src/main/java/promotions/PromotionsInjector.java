package promotions;

import id.co.cyvaren.presentation.promotions.PromotionsActivity;

/**
 * Injects the PromotionsActivity activity; called once, when it first attaches.
 */
public interface PromotionsInjector {
    void injectPromotionsActivity(PromotionsActivity promotionsActivity);
}
