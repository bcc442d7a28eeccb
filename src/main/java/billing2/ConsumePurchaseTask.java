/*
 * Task that, if the context's billing client is ready, passes the purchase token and listener to k
 * on the client cast to a_2. Otherwise it submits work to utilsProvider.a() that unregisters the
 * listener from the context's billingUpdater.
 */
package billing2;

import com.yandex.metrica.billing_interface.d_2;

public final class ConsumePurchaseTask extends d_2 {

    public final PurchaseContext context;
    public final PurchasesResponseHandler listener;

    public ConsumePurchaseTask(PurchaseContext purchaseContext, PurchasesResponseHandler listener) {
        this.context = purchaseContext;
        this.listener = listener;
    }

    @Override
    public void b() {
        if (this.context.billingClient.isReady()) {
            ((com.android.billingclient.api.a_2) this.context.billingClient).k(this.context.purchaseToken, this.listener);
        } else {
            this.context.utilsProvider.a().execute(new d_2() {
                @Override
                public void b() {
                    ConsumePurchaseTask.this.context.billingUpdater.removeListener(ConsumePurchaseTask.this.listener);
                }
            });
        }
    }
}
