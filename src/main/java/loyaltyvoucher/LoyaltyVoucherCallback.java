package loyaltyvoucher;

import id.co.cyvaren.presentation.loyaltyvoucher.LoyaltyVoucherFragment;

/**
 * Injects the LoyaltyVoucherFragment fragment; called once, when it first attaches.
 */
public interface LoyaltyVoucherCallback {
    void showVoucher(LoyaltyVoucherFragment loyaltyVoucherFragment);
}
