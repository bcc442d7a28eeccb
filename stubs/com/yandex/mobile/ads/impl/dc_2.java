// Stand-in for the Yandex Mobile Ads SDK internal class dc_2 (not served here) and its nested a_2,
// whose c(int) and d(int) app/ads/dispatch/ValueSupplier calls.
package com.yandex.mobile.ads.impl;

public final class dc_2 {

    private dc_2() {
    }

    public static final class a_2 {

        private a_2() {
        }

        /** The SDK is not part of this build: there is no SDK value to build from the int. */
        public static Object c(int value) {
            return null;
        }

        /** The SDK is not part of this build: there is no SDK value to build from the int. */
        public static Object d(int value) {
            return null;
        }
    }
}
