// Stand-in for the Yandex Mobile Ads SDK internal class nw_2 (a set of event flags); the app only passes it through.
package com.yandex.mobile.ads.impl;

public final class nw_2 {
}
