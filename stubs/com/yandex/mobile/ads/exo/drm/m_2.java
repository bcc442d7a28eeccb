// Stand-in for the media DRM interface inside the Yandex Mobile Ads SDK player and its provider m_2.c_2.
package com.yandex.mobile.ads.exo.drm;

import java.util.UUID;

public interface m_2 {

    /** Acquires a media DRM for a scheme. */
    interface c_2 {
        m_2 a(UUID uuid);
    }
}
