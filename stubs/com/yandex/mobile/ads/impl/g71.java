// Stand-in for the Yandex Mobile Ads SDK internal class g71; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.impl;

public final class g71 {

    public static final class b_2 {
        /** The SDK is not part of this build: there is no SDK state for this call to act on. */
        public static void b(g71 target) {
        }
    }
}
