// Stand-in for the Yandex Mobile Ads SDK's VideoAd (com.yandex.mobile.ads.video.playback.model, not served here);
// app/ads/dispatch/VideoAdActionRunnable and VideoAdCallback hand one on and call none of its members.
package com.yandex.mobile.ads.video.playback.model;

public final class VideoAd {
}
