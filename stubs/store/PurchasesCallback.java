// Stand-in for Play Billing's PurchasesUpdatedListener as the shrunk app's copy names it (store.PurchasesCallback; the
// Yandex metrica billing library it belongs to is not served here): told of purchases that changed. Its callers only
// implement it.
package store;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesCallback {
    void onPurchasesUpdated(BillingResult billingResult, List<? extends Purchase> purchases);
}
