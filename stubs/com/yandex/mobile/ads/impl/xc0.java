// Stand-in for the Yandex Mobile Ads SDK internal class xc0: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class xc0 {

    private xc0() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("xc0");
    }

    public static final class b_2 {
        private b_2() {
        }

        public static rg_2 b(Bundle bundle) {
            throw Unavailable.restore("xc0.b_2");
        }
    }

    public static final class e_2 {
        private e_2() {
        }

        public static rg_2 b(Bundle bundle) {
            throw Unavailable.restore("xc0.e_2");
        }
    }

    public static final class h_2 {
        private h_2() {
        }

        public static rg_2 b(Bundle bundle) {
            throw Unavailable.restore("xc0.h_2");
        }
    }
}
