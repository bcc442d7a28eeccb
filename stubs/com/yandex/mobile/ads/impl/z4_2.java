// Stand-in for the Yandex Mobile Ads SDK internal class z4_2; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.impl;

public final class z4_2 {
}
