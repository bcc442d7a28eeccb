// Stand-in for the Yandex Mobile Ads SDK internal class xv0; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.impl;

public final class xv0 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void f(xv0 target) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void h(xv0 target, com.yandex.mobile.ads.common.ImpressionData data) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void e(z4_2 target, xv0 listener) {
    }
}
