// Stand-in for the Yandex Mobile Ads SDK internal class tn_2; the media events of app/ads/dispatch hand one on and call none of its members.
package com.yandex.mobile.ads.impl;

public final class tn_2 {
}
