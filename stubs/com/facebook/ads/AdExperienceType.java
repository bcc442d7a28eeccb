// Stand-in for Meta Audience Network's ad experience type (not served here), as
// app/ads/reward's rewarded adapters report it.
package com.facebook.ads;

public enum AdExperienceType {
    AD_EXPERIENCE_TYPE_REWARDED,
    AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL
}
