/*
 * Starts billing work once the store client reports that setup has finished. On a zero result code
 * it builds one BillingContext per sku type, registers each with the shared AdapterHolder and
 * submits a PurchaseHistoryTask for it. The callback body runs through utilsProvider.a() and the
 * history tasks through utilsProvider.c(), so the callback itself only hands work off.
 */
package billing2;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.yandex.metrica.billing_interface.d_2;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;

import app.util6.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;
import store.StoreClient;
import store.StoreConnectionListener;
import support.AdapterHolder;

/**
 * Starts a purchase history query for each sku type once the billing setup has succeeded.
 */
public final class BillingInitializer implements StoreConnectionListener {

    public final p_2 config;
    public final StoreClient billingClient;
    public final q_2 utilsProvider;
    public final AdapterHolder billingUpdater;

    public BillingInitializer(
            p_2 config,
            StoreClient billingClient,
            q_2 utilsProvider
    ) {
        // Only config and utilsProvider are null-checked; billingClient is stored as given.
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(utilsProvider, "utilsProvider");

        // The holder pairs the client with a Handler on the main looper, and is passed to every
        // BillingContext created later.
        AdapterHolder billingUpdater = new AdapterHolder(billingClient, new Handler(Looper.getMainLooper()));

        this.config = config;
        this.billingClient = billingClient;
        this.utilsProvider = utilsProvider;
        this.billingUpdater = billingUpdater;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.utilsProvider.a().execute(new d_2() {
            @Override
            public void b() {
                if (billingResult.a == 0) {      // Setup succeeded.
                    for (String skuType : ArrayUtils.toList(new String[]{"inapp", "subs"})) {
                        BillingContext purchaseLog = new BillingContext(config, billingClient, utilsProvider, skuType, billingUpdater);
                        // Registering before submitting lets PurchaseHistoryTask remove this exact
                        // context if the client is not ready.
                        billingUpdater.addListener(purchaseLog);
                        utilsProvider.c().execute(new PurchaseHistoryTask(skuType, purchaseLog, BillingInitializer.this));
                    }
                }
            }
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
