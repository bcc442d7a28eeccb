// Stand-in for the Yandex Mobile Ads SDK internal class k9_2; the app only passes it through.
// a_2 is the event's origin that the SDK's dispatchers hand on with it (app/ads/dispatch/*Callback).
package com.yandex.mobile.ads.impl;

public final class k9_2 {

    public static final class a_2 {
    }
}
