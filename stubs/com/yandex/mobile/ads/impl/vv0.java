// Stand-in for the Yandex Mobile Ads SDK internal class vv0; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.impl;

public final class vv0 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void d(vv0 target) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(z4_2 target, vv0 listener) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void e(vv0 target, com.yandex.mobile.ads.common.ImpressionData data) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void f(vv0 target) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void g(vv0 target) {
    }
}
