// Stand-in for the Yandex Mobile Ads SDK internal class sa1: the bundle creators the app names.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class sa1 {

    private sa1() {
    }

    public static rg_2 b(Bundle bundle) {
        throw Unavailable.restore("sa1");
    }

    public static final class a_2 {
        private a_2() {
        }

        public static rg_2 b(Bundle bundle) {
            throw Unavailable.restore("sa1.a_2");
        }
    }
}
