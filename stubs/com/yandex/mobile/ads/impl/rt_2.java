// Stand-in for the Yandex Mobile Ads SDK internal class rt_2: a player event and its listener.
package com.yandex.mobile.ads.impl;

public final class rt_2 {

    private rt_2() {
    }

    public static class d_2 {
    }

    public interface e_2 {
        void a(d_2 event);
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void d(rt_2 target, kt0 request) {
    }

    /** The SDK is not part of this build: there is no SDK state to read a value from. */
    public static Object c(rt_2 target) {
        return null;
    }
}
