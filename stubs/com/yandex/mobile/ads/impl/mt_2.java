// Stand-in for the Yandex Mobile Ads SDK internal class mt_2 and its nested a_2, which
// app/ads/dispatch/MtEventStub is handed and calls none of the members of, and b_2, whose
// context-built values app/ads/dispatch's ContextSupplier and ContextValueSupplier hand out.
package com.yandex.mobile.ads.impl;

public final class mt_2 {

    private mt_2() {
    }

    public static final class a_2 {
    }

    public static final class b_2 {

        private b_2() {
        }

        /** The SDK is not part of this build: there is no SDK value to build from the context. */
        public static Object e(android.content.Context context) {
            return null;
        }

        /** The SDK is not part of this build: there is no SDK value to build from the context. */
        public static Object f(android.content.Context context) {
            return null;
        }

        /** The SDK is not part of this build: there is no SDK value to build from the context. */
        public static Object g(android.content.Context context) {
            return null;
        }

        /** The SDK is not part of this build: there is no SDK value to build from the context. */
        public static Object h(android.content.Context context) {
            return null;
        }
    }
}
