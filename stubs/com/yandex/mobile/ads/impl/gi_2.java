// Stand-in for the Yandex Mobile Ads SDK internal class gi_2: keeps the last result it was handed.
package com.yandex.mobile.ads.impl;

public class gi_2 {

    /** The result type gi_2 accepts. */
    public static class b_2 extends wn_2 {
    }

    private b_2 lastResult;

    public b_2 getLastResult() {
        return lastResult;
    }

    public void a(b_2 result) {
        lastResult = result;
    }
}
