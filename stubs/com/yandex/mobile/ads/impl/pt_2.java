// Stand-in for the Yandex Mobile Ads SDK internal class pt_2 (player event dispatch).
package com.yandex.mobile.ads.impl;

public final class pt_2 {

    private pt_2() {
    }

    /** The stand-in player raises no events, so there is nothing to forward. */
    public static void k(gt0.b_2 listener) {
    }
}
