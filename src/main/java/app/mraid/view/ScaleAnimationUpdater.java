/*
 * Copies each animation frame's value into the ad container's scale field, so the animator must
 * produce Float values or the cast throws ClassCastException.
 */
package app.mraid.view;

import android.animation.ValueAnimator;

public class ScaleAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AdContainer adView;

    public ScaleAnimationUpdater(AdContainer adContainer) {
        this.adView = adContainer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        this.adView.scale = (Float) animator.getAnimatedValue();
    }
}
