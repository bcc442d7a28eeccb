// Stand-in for the Yandex Mobile Ads SDK internal class lg1: counts the no-argument callbacks it was given.
package com.yandex.mobile.ads.impl;

public class lg1 {

    private int calls;

    public int getCalls() {
        return calls;
    }

    public static void c(lg1 target) {
        target.calls++;
    }
}
