/*
 * Purchase update callback that throws NullPointerException on a null billingResult and otherwise
 * ignores both the result and the purchase list.
 */
package billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import store.PurchasesCallback;

public final class PurchaseUpdateListener implements PurchasesCallback {

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<? extends Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    }
}
