// Stand-in for com.google.android.gms.ads.internal.client.zzep of Google Mobile Ads (play-services-ads, not served here):
// the SDK's MediaContent; b() is its minified getVideoController.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

public final class zzep implements MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController b() {
        return videoController;
    }
}
