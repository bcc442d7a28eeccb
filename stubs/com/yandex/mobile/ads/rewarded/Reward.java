// Stand-in for the Yandex Mobile Ads SDK type Reward; the app's merged dispatchers name it.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();

    String getType();
}
