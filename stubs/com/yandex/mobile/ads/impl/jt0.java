// Stand-in for the Yandex Mobile Ads SDK internal class jt0 (a media item); the app only passes it through.
package com.yandex.mobile.ads.impl;

public final class jt0 {
}
