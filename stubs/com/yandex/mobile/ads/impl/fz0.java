// Stand-in for the Yandex Mobile Ads SDK internal class fz0 (a media source) and its caller interface.
package com.yandex.mobile.ads.impl;

public final class fz0 {

    /** Told when a source at an index changes. */
    public interface b_2 {
        void a(fz0 source, int index);
    }
}
