// Stand-in for the Yandex Mobile Ads SDK internal interface th_2 (a data source factory); the app only passes it on.
package com.yandex.mobile.ads.impl;

public interface th_2 {
}
