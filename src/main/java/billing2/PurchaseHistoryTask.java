/*
 * Runs the history query for one sku type through the BillingInitializer's client, with the
 * BillingContext as callback. When the client is not ready, it instead unregisters that context
 * from the shared updater through utilsProvider.a(), undoing the registration BillingInitializer
 * made before submitting this task.
 */
package billing2;

import com.yandex.metrica.billing_interface.d_2;

/**
 * Queries the purchase history for one sku type, or drops its listener if the client is not ready.
 */
public final class PurchaseHistoryTask extends d_2 {

    public final String skuType;
    public final BillingContext query;
    public final BillingInitializer listener;

    public PurchaseHistoryTask(
            String skuType,
            BillingContext context,
            BillingInitializer billingInitializer
    ) {
        this.skuType = skuType;
        this.query = context;
        this.listener = billingInitializer;
    }

    @Override
    public void b() {
        // Readiness is checked when the task runs, not when it was submitted.
        if (this.listener.billingClient.isReady()) {
            this.listener.billingClient.queryPurchaseHistory(this.skuType, this.query);
        } else {
            this.listener.utilsProvider.a().execute(new d_2() {
                @Override
                public void b() {
                    PurchaseHistoryTask.this.listener.billingUpdater.removeListener(PurchaseHistoryTask.this.query);
                }
            });
        }
    }
}
