// Stand-in for the Yandex Mobile Ads SDK internal class g4_2: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class g4_2 {

    private g4_2() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("g4_2");
    }

    public static final class a_2 {
        private a_2() {
        }

        public static rg_2 b(Bundle bundle) {
            throw Unavailable.restore("g4_2.a_2");
        }
    }
}
