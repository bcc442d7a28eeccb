/*
 * Finishes a close animation: on the frame where adLayout.P(animator) equals 1.0, it takes view q
 * out of the container and restores C from D. It puts q back into t when layout params A exist,
 * then clears t and v, calls M(2) and e("close"). The two modes differ in the steps around u,
 * scrolling and o, and both schedule follow-up tasks on a Handler.
 */
package app.ads.core;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.ViewGroup;

import com.amazon.device.ads.i_2;

import java.util.Objects;

public final class CloseAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final com.amazon.device.ads.d_2 adLayout;
    public final ViewGroup container;
    public final boolean delayed;

    public CloseAnimationListener(com.amazon.device.ads.d_2 adLayout, ViewGroup container, boolean delayed,
                                  int mode) {
        this.mode = mode;
        this.adLayout = adLayout;
        this.container = container;
        this.delayed = delayed;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        final com.amazon.device.ads.d_2 adLayout;
        final ViewGroup container;
        final boolean delayed;

        // Any mode other than 0 runs the default branch.
        switch (mode) {
            case 0: {
                adLayout = this.adLayout;
                container = this.container;
                delayed = this.delayed;

                // The exact comparison with 1.0F makes earlier frames do nothing, so all the work
                // happens once, on the frame where P reports completion.
                if (adLayout.P(animator).floatValue() == 1.0F) {
                    Objects.requireNonNull(adLayout.q);
                    container.removeView(adLayout.q);
                    // C takes D before o is called below, so o receives D's sizes.
                    adLayout.C = adLayout.D;
                    // u is detached from its parent and dropped, and o is called only when u
                    // existed.
                    if (adLayout.u != null) {
                        ((ViewGroup) adLayout.u.getParent()).removeView(adLayout.u);
                        adLayout.u = null;
                        adLayout.o(i_2.m(adLayout.C.d), i_2.m(adLayout.C.c));
                    }

                    // This must come before the t = null below, since it adds q back into t.
                    if (adLayout.A != null) {
                        adLayout.t.addView(adLayout.q, adLayout.A);
                        adLayout.t.requestLayout();
                    }

                    adLayout.J();
                    adLayout.M(2);
                    adLayout.q.setScrollEnabled(false);
                    adLayout.e("close");
                    adLayout.t = null;
                    adLayout.v = null;
                    // new Handler() uses the current thread's Looper; ErrorReporter runs 500 ms
                    // later only when delayed is set, while ApplicationComponent always runs after
                    // 100 ms.
                    if (delayed) {
                        (new Handler()).postDelayed(new ErrorReporter(adLayout, 1), 500L);
                    }

                    (new Handler()).postDelayed(new ApplicationComponent(adLayout, 2), 100L);
                }

                return;
            }

            // Same teardown without the u step: q is invalidated, scrolling is left unchanged, and
            // o always gets D's sizes after t is cleared.
            default: {
                adLayout = this.adLayout;
                container = this.container;
                delayed = this.delayed;

                if (adLayout.P(animator).floatValue() == 1.0F) {
                    Objects.requireNonNull(adLayout.q);
                    container.removeView(adLayout.q);
                    adLayout.C = adLayout.D;
                    if (adLayout.A != null) {
                        adLayout.t.addView(adLayout.q, adLayout.A);
                        adLayout.t.requestLayout();
                    }

                    adLayout.q.invalidate();
                    adLayout.J();
                    adLayout.t = null;
                    adLayout.o(i_2.m(adLayout.D.d), i_2.m(adLayout.D.c));
                    adLayout.M(2);
                    adLayout.v = null;
                    adLayout.e("close");
                    if (delayed) {
                        (new Handler()).postDelayed(new ErrorReporter(adLayout, 2), 500L);
                    }

                    (new Handler()).postDelayed(new ApplicationComponent(adLayout, 3), 100L);
                }
            }
        }

    }
}
