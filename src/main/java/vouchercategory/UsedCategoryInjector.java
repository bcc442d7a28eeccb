package vouchercategory;

import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.UsedCategoryFragmentV2;

/**
 * Injects the UsedCategoryFragmentV2 fragment; called once, when it first attaches.
 */
public interface UsedCategoryInjector {
    void injectUsedCategoryFragment(UsedCategoryFragmentV2 usedCategoryFragmentV2);
}
