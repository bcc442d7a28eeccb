// Stand-in for the Yandex Mobile Ads SDK's internal native ad load listener (not served here)
// under its minified name bn0, which ads/nativeads/AdLoadTask only passes on to the loader.
package com.yandex.mobile.ads.impl;

public interface bn0 {
}
