// Stand-in for the Yandex Mobile Ads SDK internal class gt0 (the player): its listener and two bundle creators.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public final class gt0 {

    private gt0() {
    }

    /** Player events the app listens for. */
    public interface b_2 {
        default void onRenderedFirstFrame() {
        }
    }

    public static final class a_2 {
        private a_2() {
        }

        public static rg_2 b(Bundle bundle) {
            throw Unavailable.restore("gt0.a_2");
        }
    }

    public static final class c_2 {
        private c_2() {
        }

        public static rg_2 b(Bundle bundle) {
            throw Unavailable.restore("gt0.c_2");
        }
    }
}
