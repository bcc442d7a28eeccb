// Stand-in for the Yandex Mobile Ads SDK internal class i91: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class i91 {

    private i91() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("i91");
    }

    public static final class b_2 {
        private b_2() {
        }

        public static rg_2 b(Bundle bundle) {
            throw Unavailable.restore("i91.b_2");
        }
    }

    public static final class d_2 {
        private d_2() {
        }

        public static rg_2 b(Bundle bundle) {
            throw Unavailable.restore("i91.d_2");
        }
    }
}
