/*
 * Ignores its mt_2.a_2 argument, so every call has no effect.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.mt_2;

/**
 * Empty event handler.
 */
public final class MtEventStub {
    public static void onEvent(final mt_2.a_2 label) {
    }
}
