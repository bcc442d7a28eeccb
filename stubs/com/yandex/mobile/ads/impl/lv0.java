// Stand-in for the Yandex Mobile Ads SDK internal class lv0; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.impl;

public final class lv0 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void h(lv0 target) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void i(lv0 target) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void k(lv0 target) {
    }
}
