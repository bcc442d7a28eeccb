// Stand-in for the Yandex Mobile Ads SDK internal class w40_2; app/ads/dispatch/VideoAdActionRunnable routes to it.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.video.playback.model.VideoAd;
import java.util.Set;

public final class w40_2 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void l(Set items, VideoAd videoAd) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void p(Set items, VideoAd videoAd) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void s(Set items, VideoAd videoAd) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void j(Set items, VideoAd videoAd) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void k(Set items, VideoAd videoAd) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void n(Set items, VideoAd videoAd) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void t(Set items, VideoAd videoAd) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void o(Set items, VideoAd videoAd) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void q(Set items, VideoAd videoAd) {
    }
}
