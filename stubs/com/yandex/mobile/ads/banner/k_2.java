// Stand-in for the Yandex Mobile Ads SDK internal class k_2; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.banner;

public final class k_2 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void t(k_2 target) {
    }
}
