// Stand-in for the Yandex Mobile Ads SDK internal class uv0; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.impl;

public final class uv0 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void c(uv0 target, ya_2 ad) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(w2_2 target, uv0 listener) {
    }
}
