// Stand-in for the Yandex Mobile Ads SDK internal class l4_2; app/ads/dispatch/VideoAdCallback implements its nested callback a_2.
package com.yandex.mobile.ads.impl;

public final class l4_2 {

    public interface a_2 {
        void a();
    }
}
