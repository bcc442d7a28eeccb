// Stand-in for the Yandex Mobile Ads SDK internal class ly_2, a marker interface with no members the app uses.
package com.yandex.mobile.ads.impl;

public interface ly_2 {
}
