// Stand-in for the Yandex Mobile Ads SDK internal class b_2; the app's merged dispatchers (app/dispatch3, app/ads/dispatch, app/ui) route to it.
package com.yandex.mobile.ads.exo.drm;

public final class b_2 {
}
