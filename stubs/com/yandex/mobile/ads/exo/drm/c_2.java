// Stand-in for the Yandex Mobile Ads SDK internal class c_2; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.exo.drm;

public final class c_2 {

    public static final class g_2 {
        /** The SDK is not part of this build: there is no SDK state for this call to act on. */
        public static void b(b_2 target) {
        }
    }

    public static final class e_2 {
        /** The SDK is not part of this build: there is no SDK state for this call to act on. */
        public static void a(e_2 target) {
        }
    }
}
