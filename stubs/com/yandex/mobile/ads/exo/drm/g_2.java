// Stand-in for the DRM session manager inside the Yandex Mobile Ads SDK player (g_2.b_2).
package com.yandex.mobile.ads.exo.drm;

public final class g_2 {

    private g_2() {
    }

    /** A reference to a DRM session that can be released. */
    public interface b_2 {
        void release();
    }
}
