package voucherdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.loyaltydetail.voucher.Hilt_VoucherDetailActivity;
import id.co.cyvaren.presentation.loyaltydetail.voucher.VoucherDetailActivity;

/**
 * Injects VoucherDetailActivity through its activity component the first time a context is available.
 */
public class VoucherDetailContextListener implements OnContextAvailableListener {
    public final Hilt_VoucherDetailActivity activity;

    public VoucherDetailContextListener(Hilt_VoucherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((VoucherDetailInjector) activity.generatedComponent()).injectVoucherDetailActivity((VoucherDetailActivity) activity);
        }
    }
}
