/*
 * All three methods ignore their cu_2 and flag, so calling them in any order, or with null, has no
 * effect.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.cu_2;

/**
 * Empty lifecycle handlers.
 */
public final class AdLifecycleStubs {
    public static void setActive(final cu_2 o,boolean active) {
    }
    public static void onOpen(final cu_2 s) {
    }
    public static void onClose(final cu_2 s) {
    }
}
