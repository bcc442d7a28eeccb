// Stand-in for the Yandex Mobile Ads SDK internal class hj_2; the app only passes it through.
package com.yandex.mobile.ads.impl;

public final class hj_2 {
}
