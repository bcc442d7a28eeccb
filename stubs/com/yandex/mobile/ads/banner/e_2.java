// Stand-in for the Yandex Mobile Ads SDK internal class e_2; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.banner;

public final class e_2 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(e_2 target) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void a(e_2 target) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void d(e_2 target) {
    }
}
