// Stand-in for the Yandex Mobile Ads SDK internal class lh1 (display refresh tracking) and its listener.
package com.yandex.mobile.ads.impl;

import android.view.Display;

public final class lh1 {

    private Display display;

    /** The display listener's body: remembers the display now in use. */
    public static void a(lh1 tracker, Display display) {
        tracker.display = display;
    }

    public static final class b_2 {

        private b_2() {
        }

        public interface a_2 {
            void a(Display display);
        }
    }
}
