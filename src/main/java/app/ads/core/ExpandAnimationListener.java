/*
 * On the frame where adLayout.P(animator) is exactly 1.0, completes an expand. It calls c with the
 * stored offset and flag, then o with D's sizes converted through i_2.m, M(3) and e("expand").
 * Finally it clears v and re-enables q with scrolling on. Earlier frames change nothing.
 */
package app.ads.core;

import android.animation.ValueAnimator;

import com.amazon.device.ads.i_2;

public final class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.amazon.device.ads.d_2 adView;
    public final int offset;
    public final boolean animate;

    public ExpandAnimationListener(com.amazon.device.ads.d_2 adView, int offset, boolean animate) {
        this.adView = adView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        com.amazon.device.ads.d_2 adLayout = this.adView;
        int offset = this.offset;
        boolean animate = this.animate;

        if (adLayout.P(animator).floatValue() == 1.0F) {
            adLayout.c(offset,0, animate);
            adLayout.o(i_2.m(adLayout.D.d), i_2.m(adLayout.D.c));
            adLayout.M(3);
            adLayout.e("expand");
            adLayout.v = null;
            adLayout.q.f(true);
            adLayout.q.setScrollEnabled(true);
        }


    }
}
