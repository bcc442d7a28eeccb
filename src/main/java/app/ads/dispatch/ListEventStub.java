/*
 * Ignores its v81 source and its list, so any call, null included, has no effect.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.v81;

import java.util.List;

/**
 * Empty event handler.
 */
public final class ListEventStub {
    @Deprecated
    public static void onEvent(final v81 source,List inlineItem) {
    }
}
