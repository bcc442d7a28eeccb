/*
 * Ignores its uf_2.f_2 argument, so every call has no effect.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.uf_2;

/**
 * Empty event handler.
 */
public final class UfEventStub {
    public static void onEvent(final uf_2.f_2 label) {
    }
}
