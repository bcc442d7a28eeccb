package voucherdetail;

import id.co.cyvaren.presentation.loyaltydetail.voucher.VoucherDetailActivity;

/**
 * Injects the VoucherDetailActivity activity; called once, when it first attaches.
 */
public interface VoucherDetailInjector {
    void injectVoucherDetailActivity(VoucherDetailActivity voucherDetailActivity);
}
