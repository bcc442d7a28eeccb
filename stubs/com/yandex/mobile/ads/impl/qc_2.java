// Stand-in for the Yandex Mobile Ads SDK internal class qc_2; app/ads/dispatch/AdEventStubs is handed one and calls none of its members.
package com.yandex.mobile.ads.impl;

public final class qc_2 {
}
