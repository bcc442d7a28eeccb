// Stand-in for an internal class of the Smart AdServer SDK (not served here) under its minified name o_2,
// the video ad's view: o and p are the video's width and height (0 until known), which
// ads/player/controls/AspectRatioLayout reads; AnimationStartTask is handed one and calls nothing on it.
// The other members are the ones the rest of ads/player/controls uses: c0 the ad view it belongs to, e0
// the video's size limits and start flag, n its frame, r its poster view, and the state flags that
// VideoStateUpdater and ImageLoadThread set.
package com.smartadserver.android.library.ui;

import android.view.View;

public class o_2 {
    public int o;
    public int p;

    public a_2 c0;
    public VideoElement e0 = new VideoElement();
    public View n;
    public View r;
    public boolean g0;
    public boolean l0;
    public boolean H;
    public boolean I;
    public boolean N;
    public boolean O;

    /** The SDK is not part of this build: there is no player to start. */
    public void x() {
    }

    /** The video's largest size (negative until set) and whether it starts by itself (m()). */
    public static class VideoElement {
        public int maxWidth = -1;
        public int maxHeight = -1;
        public boolean autoplay;

        public void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        public void setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
        }

        public boolean m() {
            return autoplay;
        }
    }
}
