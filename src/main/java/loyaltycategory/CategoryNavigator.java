package loyaltycategory;

import id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesActivity;

/**
 * Injects the LoyaltyCategoriesActivity activity; called once, when it first attaches.
 */
public interface CategoryNavigator {
    void injectLoyaltyCategoriesActivity(LoyaltyCategoriesActivity loyaltyCategoriesActivity);
}
