// Stand-in for the Smart AdServer SDK's mediation ad content (not served here) under the name
// ads/player/controls/AdChoicesView gives it, core.MediaContent: the mediated native ad it takes the
// AdChoices URL from. ad/model/MediationAd names the same SDK type mediation.MediationAdContent, which
// extends this one.
package core;

import mediation.NativeAdContent;

public interface MediaContent {

    NativeAdContent getNativeAd();
}
