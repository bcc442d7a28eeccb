// Stand-in for the Yandex Mobile Ads SDK internal class nk0; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.impl;

public final class nk0 {

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void d(nk0 target) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void c(nk0 target) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void b(nk0 target) {
    }
}
