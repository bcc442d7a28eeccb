package vouchercategory;

import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.VoucherCategoryFragmentV2;

/**
 * Injects the VoucherCategoryFragmentV2 fragment; called once, when it first attaches.
 */
public interface VoucherCategoryInjector {
    void injectVoucherCategoryFragment(VoucherCategoryFragmentV2 voucherCategoryFragmentV2);
}
