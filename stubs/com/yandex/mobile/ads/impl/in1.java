// Stand-in for the Yandex Mobile Ads SDK internal class in1; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.impl;

public final class in1 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void e(com.yandex.mobile.ads.common.BidderTokenLoadListener listener) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void c(com.yandex.mobile.ads.common.BidderTokenLoadListener listener) {
    }
}
