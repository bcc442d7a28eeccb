// Stand-in for the Yandex Mobile Ads SDK internal class ru_2 (a media extractor); nothing in the app calls its members.
package com.yandex.mobile.ads.impl;

public interface ru_2 {
}
