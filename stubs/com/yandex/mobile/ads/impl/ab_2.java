// Stand-in for the Yandex Mobile Ads SDK internal class ab_2 (the ads SDK initialization callback).
package com.yandex.mobile.ads.impl;

public final class ab_2 {

    private ab_2() {
    }

    /** Nothing waits on the ads SDK initialization here. */
    public static void b() {
    }
}
