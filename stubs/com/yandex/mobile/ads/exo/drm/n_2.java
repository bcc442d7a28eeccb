// Stand-in for the framework media DRM inside the Yandex Mobile Ads SDK player.
package com.yandex.mobile.ads.exo.drm;

import java.util.UUID;

public final class n_2 {

    private n_2() {
    }

    public static m_2 d(UUID uuid) {
        throw new UnsupportedOperationException("DRM scheme " + uuid + " is not supported: the media player SDK is not part of this build");
    }
}
