/*
 * Stand-in for AppMetrica's billing history helper (com.yandex.android:mobmetricalib) under its
 * minified name com.yandex.metrica.impl.ob.n_2: a(n_2.a, history, newInfo, type, manager, null, 16)
 * is the Kotlin default-argument call of the function that picks, from the new billing info of one
 * sku type, what the billing info manager does not know yet. Nothing is sent to AppMetrica.
 */
package com.yandex.metrica.impl.ob;

import java.util.LinkedHashMap;
import java.util.Map;

public final class n_2 {

    public static final n_2 a = new n_2();

    private n_2() {
    }

    public static Map<Object, Object> a(n_2 self, Map<?, ?> history, Map<?, ?> newBillingInfo, String type,
                                        s_2 billingInfoManager, Object timeProvider, int defaultMask) {
        Map<Object, Object> toUpdate = new LinkedHashMap<>();
        if (newBillingInfo == null) {
            return toUpdate;
        }
        synchronized (billingInfoManager.known) {
            for (Map.Entry<?, ?> entry : newBillingInfo.entrySet()) {
                Object key = entry.getKey();
                boolean known = billingInfoManager.known.containsKey(key)
                        || (history != null && history.containsKey(key));
                if (!known) {
                    toUpdate.put(key, entry.getValue());
                }
            }
            billingInfoManager.known.putAll(toUpdate);
        }
        return toUpdate;
    }
}
