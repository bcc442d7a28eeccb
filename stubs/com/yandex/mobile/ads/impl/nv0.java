// Stand-in for the Yandex Mobile Ads SDK internal class nv0 (a media source factory).
package com.yandex.mobile.ads.impl;

public final class nv0 {

    private nv0() {
    }

    public static final class a_2 {

        private a_2() {
        }

        public static kv0 b(vu_2 extractors, jt0 item) {
            throw Unavailable.restore("nv0.a_2");
        }
    }
}
