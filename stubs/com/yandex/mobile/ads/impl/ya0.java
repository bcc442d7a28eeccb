// Stand-in for the Yandex Mobile Ads SDK internal class ya0; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.impl;

public final class ya0 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void c(ya0 target, String value) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(ya0 target) {
    }
}
