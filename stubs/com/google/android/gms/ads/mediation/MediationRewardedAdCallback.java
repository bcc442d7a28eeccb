// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAdCallback of Google Mobile Ads (play-services-ads, not served here); c is the minified onAdFailedToShow.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void c(com.google.android.gms.ads.AdError error);

    void onVideoStart();

    void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem);
}
