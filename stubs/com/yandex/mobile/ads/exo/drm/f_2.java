// Stand-in for the DRM session event listener inside the Yandex Mobile Ads SDK player (f_2.a_2).
package com.yandex.mobile.ads.exo.drm;

public final class f_2 {

    private f_2() {
    }

    /** DRM session events; the stand-in raises none, so every one is a no-op. */
    public interface a_2 {
        default void a() {
        }

        default void b() {
        }

        default void c() {
        }
    }
}
