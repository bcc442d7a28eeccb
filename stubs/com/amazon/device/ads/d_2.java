// Stand-in for Amazon APS's MRAID controller (not served here) under its minified name d_2, as
// app/ads/core/ExpandAnimationListener drives it at the end of an expand: P gives the animation's
// progress, c and o keep the ad's new position and size, M keeps the MRAID state, e logs the MRAID
// event fired, D holds the expanded size, q the ad's web view and v the running animator. For
// app/ads/core's close and resize animations also: C the current size, t the ad's original parent
// and A the layout it had there, u a view the expand put beside the ad, and J/H, which tell the ad
// its new size after a close or a resize (logged here).
package com.amazon.device.ads;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class d_2 {
    public AdWebView q;
    public Size D = new Size();
    public ValueAnimator v;
    public Size C = new Size();
    public ViewGroup t;
    public ViewGroup.LayoutParams A;
    public View u;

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

    public void J() {
        Log.d("DTBAdMRAIDController", "size after close " + width + "x" + height);
    }

    public void H() {
        Log.d("DTBAdMRAIDController", "size after resize " + width + "x" + height);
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
