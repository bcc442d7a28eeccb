// Stand-in for the Yandex Mobile Ads SDK internal class t_2; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.nativeads;

public final class t_2 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void e(t_2 target, java.util.List ads) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void d(t_2 target, SliderAd ad) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(com.yandex.mobile.ads.impl.w2_2 target, t_2 listener) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void c(t_2 target, NativeAd ad) {
    }
}
