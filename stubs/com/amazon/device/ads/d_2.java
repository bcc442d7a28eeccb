// Stand-in for Amazon APS's MRAID controller (not served here) under its minified name d_2, as
// app/ads/core/ExpandAnimationListener drives it at the end of an expand: P gives the animation's
// progress, c and o keep the ad's new position and size, M keeps the MRAID state, e logs the MRAID
// event fired, D holds the expanded size, q the ad's web view and v the running animator.
package com.amazon.device.ads;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

public class d_2 {
    public AdWebView q;
    public Size D = new Size();
    public ValueAnimator v;

    public int x;
    public int y;
    public int width;
    public int height;
    public int state;

    public Float P(ValueAnimator animator) {
        return animator.getAnimatedFraction();
    }

    public void c(int x, int y, boolean animate) {
        this.x = x;
        this.y = y;
    }

    public void o(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void M(int state) {
        this.state = state;
    }

    public void e(String event) {
        Log.d("DTBAdMRAIDController", "MRAID event " + event);
    }

    /** A size: d its width and c its height, in pixels. */
    public static class Size {
        public int d;
        public int c;
    }

    /** The ad's web view: f(true) marks it shown full size, and it scrolls only when enabled. */
    public static class AdWebView extends WebView {
        public boolean expanded;
        public boolean scrollEnabled;

        public AdWebView(Context context) {
            super(context);
        }

        public void f(boolean expanded) {
            this.expanded = expanded;
        }

        public void setScrollEnabled(boolean enabled) {
            scrollEnabled = enabled;
        }
    }
}
