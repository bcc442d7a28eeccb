// Stand-in for com.google.android.gms.ads.VideoController of Google Mobile Ads (play-services-ads, not served here):
// a(...) is the SDK's minified setVideoLifecycleCallbacks; the callbacks' a() and c() are its minified video events.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void a(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void a() {
        }

        public void c() {
        }
    }
}
