// Stand-in for the Yandex Mobile Ads SDK internal class fi1; app/ads/dispatch/Media*Runnable route to its nested listener a_2.
package com.yandex.mobile.ads.impl;

public final class fi1 {

    public static final class a_2 {

        /** The SDK is not part of this build: there is no SDK state for this call to act on. */
        public static void d(a_2 listener, long timestamp, int position) {
        }

        /** The SDK is not part of this build: there is no SDK state for this call to act on. */
        public static void f(a_2 listener, int position, long timestamp) {
        }

        /** The SDK is not part of this build: there is no SDK state for this call to act on. */
        public static void i(a_2 listener, tn_2 error) {
        }

        /** The SDK is not part of this build: there is no SDK state for this call to act on. */
        public static void e(a_2 listener, tn_2 error) {
        }
    }
}
