// Stand-in for com.google.android.gms.ads.AdSize of Google Mobile Ads (play-services-ads, not served here):
// a_6 is the width and b_4 the height in dp, as the SDK's minified fields are read.
package com.google.android.gms.ads;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public final int a_6;
    public final int b_4;

    public AdSize(int width, int height) {
        this.a_6 = width;
        this.b_4 = height;
    }
}
