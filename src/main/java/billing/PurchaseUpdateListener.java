/*
 * Receives the result of a purchases query and publishes it into the client's purchases flow. On
 * response code 0 the flow gets the returned list, or an empty list when nothing came back. On any
 * other code the billing debug message is logged and the flow is left as it was. Either way, a
 * summary line with the code and list size is logged afterwards.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import kotlin.collections.CollectionsKt;

import java.util.List;

import com.android.billingclient.api.PurchasesResponseListener;
import kotlin.jvm.internal.Intrinsics;
import util.core.StringBuilderFactory;

public final class PurchaseUpdateListener implements PurchasesResponseListener {
    public final SubscriptionBillingClient client;

    public PurchaseUpdateListener(SubscriptionBillingClient subscriptionBillingClient) {
        this.client = subscriptionBillingClient;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchaseList) {
        SubscriptionBillingClient this$0 = this.client;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseList, "purchaseList");
        // Only code 0, the billing library's OK response, updates the flow.
        if (billingResult.a == 0) {
            if (!purchaseList.isEmpty()) {
                this$0.get_purchasesFlow().setValue(purchaseList);
            } else {
                // An empty result is replaced by the standard empty list rather than the incoming
                // one.
                this$0.get_purchasesFlow().setValue(CollectionsKt.emptyList());
            }
        } else {
            SubscriptionBillingClient.Companion companion = SubscriptionBillingClient.Companion;
            String str = billingResult.b_4;
            Intrinsics.checkNotNullExpressionValue(str, "billingResult.debugMessage");
            companion.log(str);
        }
        SubscriptionBillingClient.Companion companion2 = SubscriptionBillingClient.Companion;
        // For example, code 0 with two purchases logs "code 0 == 2".
        StringBuilder m = StringBuilderFactory.create("code ");
        m.append(billingResult.a);
        m.append(" == ");
        m.append(purchaseList.size());
        companion2.log(m.toString());
    }
}
