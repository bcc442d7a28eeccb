/*
 * Ignores both arguments, so any call, even with nulls, has no effect.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.jt0;
import com.yandex.mobile.ads.impl.qc_2;

/**
 * Empty event handler.
 */
public final class AdEventStubs {
    public static void onEvent(final qc_2 label,jt0 payload) {
    }
}
