// Stand-in for the Yandex Mobile Ads SDK internal class jc0 (the codec selector) and its scoring interface jc0.f_2.
package com.yandex.mobile.ads.impl;

public final class jc0 {

    private jc0() {
    }

    /** No codec is preferred over another. */
    public static int c(ec0 codecInfo) {
        return 0;
    }

    /** No codec is preferred over another. */
    public static int e(ec0 codecInfo) {
        return 0;
    }

    /** No codec is preferred over another. */
    public static int f(vw_2 format, ec0 codecInfo) {
        return 0;
    }

    /** Scores one candidate. */
    public interface f_2 {
        int a(Object candidate);
    }
}
