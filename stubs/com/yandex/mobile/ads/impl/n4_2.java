// Stand-in for the Yandex Mobile Ads SDK internal class n4_2; app/ads/dispatch/VideoAdCallback routes to it.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

public final class n4_2 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(n4_2 owner, VideoAd videoAd) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(n4_2 owner, VideoAd videoAd) {
    }
}
