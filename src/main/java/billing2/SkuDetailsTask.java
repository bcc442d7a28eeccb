/*
 * Sends the sku details query held in params through the context's client, with the
 * PurchaseContext as callback. If the client is not ready when the task runs, no query is sent;
 * instead it unregisters that PurchaseContext from the context's billingUpdater through
 * utilsProvider.a().
 */
package billing2;

import com.yandex.metrica.billing_interface.d_2;

public final class SkuDetailsTask extends d_2 {

    public final BillingContext context;
    public final com.android.billingclient.api.f_2 params;
    public final PurchaseContext listener;

    public SkuDetailsTask(
            BillingContext billingContext,
            com.android.billingclient.api.f_2 params,
            PurchaseContext purchaseContext
    ) {
        this.context = billingContext;
        this.params = params;
        this.listener = purchaseContext;
    }

    @Override
    public void b() {
        if (this.context.billingClient.isReady()) {
            this.context.billingClient.querySkuDetails(this.params, this.listener);
        } else {
            this.context.utilsProvider.a().execute(new d_2() {
                @Override
                public void b() {
                    SkuDetailsTask.this.context.billingUpdater.removeListener(SkuDetailsTask.this.listener);
                }
            });
        }
    }
}
