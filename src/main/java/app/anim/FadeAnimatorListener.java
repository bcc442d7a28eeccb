package app.anim;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Kind 0 forwards the animated value to applyAnimatedValue; any other kind sets it as alpha on the
 * background, center and minimal controls, skipping null views. Animated values must be Float.
 */
public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final ApplicationComponent target;
  public final int kind;

  public FadeAnimatorListener(ApplicationComponent target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    switch(this.kind) {
        case 0:
          ((ApplicationComponent) target).applyAnimatedValue((float) valueAnimator.getAnimatedValue());
          break;
        default:
          ApplicationComponent controller = (ApplicationComponent) target;
          float currentAlpha = (float) valueAnimator.getAnimatedValue();
          View background = controller.controlsBackground;
          if (background != null) {
            background.setAlpha(currentAlpha);
          }
          ViewGroup centerControls = controller.centerControls;
          if (centerControls != null) {
            centerControls.setAlpha(currentAlpha);
          }
          ViewGroup minimalControls = controller.minimalControls;
          if (minimalControls != null) {
            minimalControls.setAlpha(currentAlpha);
          }
    }
  }
}
