// Stand-in for the Yandex Mobile Ads SDK internal class nh_2 (cache writer) and its progress listener.
package com.yandex.mobile.ads.impl;

public final class nh_2 {

    private nh_2() {
    }

    public interface a_2 {
        void a(long requestLength, long bytesCached, long newBytesCached);
    }
}
