// Stand-in for the Yandex Mobile Ads SDK internal class uf_2, its mapping interface d_2 and its nested f_2,
// which app/ads/dispatch/UfEventStub is handed and calls none of the members of.
package com.yandex.mobile.ads.impl;

public final class uf_2 {

    private uf_2() {
    }

    public interface d_2 {
        long a(long value);
    }

    public static final class f_2 {
    }
}
