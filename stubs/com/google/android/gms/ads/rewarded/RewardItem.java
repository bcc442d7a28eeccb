// Stand-in for com.google.android.gms.ads.rewarded.RewardItem of Google Mobile Ads (play-services-ads, not served here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
