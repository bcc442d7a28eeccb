/*
 * Holds ten static callbacks that each take an fi1 source plus event values and have empty bodies,
 * so every call returns at once with no effect, whatever the arguments. None of them reads, stores
 * or rethrows what it receives, including the Exception passed to onException.
 */
package app.ads.dispatch;

import com.yandex.mobile.ads.impl.fi1;
import com.yandex.mobile.ads.impl.ji1;
import com.yandex.mobile.ads.impl.tn_2;
import com.yandex.mobile.ads.impl.vw_2;
import com.yandex.mobile.ads.impl.xn_2;

/**
 * Empty media event handlers.
 */
public final class MediaEventStubs {
    public static void onBuffer(final fi1 source, int a,long b) {
    }
    public static void onFormat(final fi1 source, ji1 dtFile) {
    }
    public static void onData(final fi1 source, Object dtFile,long b) {
    }
    public static void onTag(final fi1 source, String tag) {
    }
    public static void onRange(final fi1 source, String loaded,long m_position,long b) {
    }
    public static void onProgress(final fi1 source, int format,long b) {
    }
    public static void onRequest(final fi1 source, vw_2 request,xn_2 ifShowPj) {
    }
    public static void onError(final fi1 source, tn_2 timelineProjectsFile) {
    }
    public static void onException(final fi1 source, Exception ex) {
    }
    public static void onFailure(final fi1 source, tn_2 url) {
    }
}
