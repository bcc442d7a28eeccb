// Stand-in for the Yandex Mobile Ads SDK internal class uf_2 and its mapping interface d_2.
package com.yandex.mobile.ads.impl;

public final class uf_2 {

    private uf_2() {
    }

    public interface d_2 {
        long a(long value);
    }
}
