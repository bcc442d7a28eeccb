// Stand-in for Yandex metrica billing's purchase-history response listener (not served here) under the name
// billing2.BillingContext: the sku type it queries and the utils provider whose billing-info manager takes the
// purchases it reads. Its callers only read these.
package billing2;

import com.yandex.metrica.impl.ob.q_2;

public class BillingContext {
    public String skuType;
    public q_2 utilsProvider;

    public BillingContext(String skuType, q_2 utilsProvider) {
        this.skuType = skuType;
        this.utilsProvider = utilsProvider;
    }
}
