// Stand-in for the Yandex Mobile Ads SDK internal class fz0 (a media source) and its caller interface.
package com.yandex.mobile.ads.impl;

public final class fz0 {

    /** Told when a source at an index changes. */
    public interface b_2 {
        void a(fz0 source, int index);
    }

    public static final class c_2 {
        /** The SDK is not part of this build: there is no SDK state for this call to act on. */
        public static void a(c_2 target) {
        }

        /** The SDK is not part of this build: there is no SDK state for this call to act on. */
        public static void b(c_2 target) {
        }
    }
}
