/*
 * Copies each animation frame's value into the ad container's opacity field, so the animator must
 * produce Float values or the cast throws ClassCastException.
 */
package app.mraid.view;

import android.animation.ValueAnimator;

public class OpacityAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AdContainer adView;

    public OpacityAnimationUpdater(AdContainer adContainer) {
        this.adView = adContainer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        this.adView.opacity = (Float) animator.getAnimatedValue();
    }
}
