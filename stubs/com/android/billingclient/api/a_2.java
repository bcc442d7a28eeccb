/*
 * Stand-in for Google Play Billing's BillingClientImpl (com.android.billingclient:billing 6.x),
 * under its minified name a_2. No store is reached: the connection succeeds, product queries list
 * each product asked for (without offers), purchase queries find nothing, a purchase flow ends as
 * cancelled by the user and nothing can be acknowledged or consumed. Answers arrive on the main
 * thread, as the library delivers them.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a_2 extends BillingClient {

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    a_2(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // ready turns true at once and setup always reports OK, unlike the library, which binds to
        // the Play service first.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(ok()));
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList()));
            return;
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(ok(), new ArrayList<>()));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        final List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            // Every id asked for is listed, even one the store lacks, which the library would
            // leave out.
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(ok(), details));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        final BillingResult result = ready
                ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.")
                : disconnected();
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** consumeAsync for the purchase token: no purchase is owned here. */
    public void k(String purchaseToken, ConsumeResponseListener listener) {
        // The library's consumeAsync takes ConsumeParams, not a bare token.
        final BillingResult result = ready
                ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.")
                : disconnected();
        mainHandler.post(() -> listener.onConsumeResponse(result, purchaseToken));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            BillingResult result = disconnected();
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
            return result;
        }
        // No purchase screen appears: the listener always hears USER_CANCELED while OK is
        // returned.
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null));
        return ok();
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }
}
