// Stand-in for the Yandex Mobile Ads SDK internal class m11 and its listener m11.b_2.
package com.yandex.mobile.ads.impl;

public final class m11 {

    private m11() {
    }

    /** There is no pending work in the stand-in, so the listener is not called. */
    public static void b(b_2 listener) {
    }

    public interface b_2 {
    }
}
