// Stand-in for the Yandex Mobile Ads SDK's internal value provider (not served here) under its
// minified name z71, which app/ads/dispatch's suppliers implement: get() hands out the value.
package com.yandex.mobile.ads.impl;

public interface z71<T> {
    T get();
}
