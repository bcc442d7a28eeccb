// Stand-in for com.google.android.gms.ads.VideoOptions of Google Mobile Ads (play-services-ads, not served here):
// a is the SDK's minified field for "start muted".
package com.google.android.gms.ads;

public final class VideoOptions {
    public final boolean a;

    VideoOptions(Builder builder) {
        this.a = builder.startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
