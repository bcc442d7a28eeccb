package vouchercategory;

import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.ExpiredCategoryFragmentV2;

/**
 * Injects the ExpiredCategoryFragmentV2 fragment; called once, when it first attaches.
 */
public interface ExpiredCategoryInjector {
    void injectExpiredCategoryFragment(ExpiredCategoryFragmentV2 expiredCategoryFragmentV2);
}
