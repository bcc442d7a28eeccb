// Stand-in for the Yandex Mobile Ads SDK's internal report-parameter manager (not served here)
// under its minified name az0, which ads/nativeads/AdLoadTask only passes on to the loader.
package com.yandex.mobile.ads.impl;

public class az0 {
}
