// Stand-in for the Yandex Mobile Ads SDK internal class zv0; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.impl;

public final class zv0 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void e(z4_2 target, zv0 listener) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void h(zv0 target, com.yandex.mobile.ads.common.ImpressionData data) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(zv0 target, com.yandex.mobile.ads.rewarded.Reward reward) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void f(zv0 target) {
    }
}
