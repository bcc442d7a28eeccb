// Stand-in for the Yandex Mobile Ads SDK internal class lp_2: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class lp_2 {

    private lp_2() {
    }

    public static final class c_2 {
        private c_2() {
        }

        public static rg_2 c(Bundle bundle) {
            throw Unavailable.restore("lp_2.c_2");
        }
    }

    public static final class d_2 {
        private d_2() {
        }

        public static rg_2 b(Bundle bundle) {
            throw Unavailable.restore("lp_2.d_2");
        }
    }
}
