// Stand-in for the Yandex Mobile Ads SDK internal class co1; app/ads/dispatch/CoDispatchRunnable routes to it and to its nested b_2.
package com.yandex.mobile.ads.impl;

public final class co1 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void j(co1 target) {
    }

    public static final class b_2 {

        /** The SDK is not part of this build: there is no SDK state for this call to act on. */
        public static void b(co1 target) {
        }
    }
}
