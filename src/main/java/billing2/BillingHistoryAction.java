/*
 * A no-argument Kotlin lambda that, when invoked, forwards the old and new purchase maps, the
 * context's sku type and the object from the context's utilsProvider.e() to the static n_2.a, then
 * returns Unit. All inputs are fixed at construction and nothing is read until invoke runs.
 */
package billing2;

import com.yandex.metrica.impl.ob.n_2;
import com.yandex.metrica.impl.ob.s_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.Map;

public final class BillingHistoryAction extends Lambda implements Function0 {

    public final BillingContext context;
    public final Map oldPurchases;
    public final Map newPurchases;

    @Override
    public Object invoke() {
        n_2 instance = n_2.a;
        Map oldPurchases = this.oldPurchases;
        Map newPurchases = this.newPurchases;
        String skuType = this.context.skuType;
        s_2 eventTarget = this.context.utilsProvider.e();
        // Throws NullPointerException if e() returned null, so n_2.a never receives a null target.
        Intrinsics.checkNotNullExpressionValue(eventTarget, "utilsProvider.billingInfoManager");
        n_2.a(instance, oldPurchases, newPurchases, skuType, eventTarget, null, 16);
        return Unit.INSTANCE;
    }

    public BillingHistoryAction(
            BillingContext context,
            Map oldPurchases,
            Map newPurchases
    ) {
        super(0);
        this.context = context;
        this.oldPurchases = oldPurchases;
        this.newPurchases = newPurchases;
    }
}
