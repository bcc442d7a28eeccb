package app.anim;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Kind 0 passes the animated value to applyAnimatedValue; every other kind applies it as alpha to
 * each non-null control group. Values must be Float.
 */
public final class FadeAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

  public final ApplicationComponent target;
  public final int kind;

  public FadeAnimatorUpdater(ApplicationComponent target, int kind) {
    this.kind = kind;
    this.target = target;
  }


  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    switch(this.kind) {
        case 0:
          ((ApplicationComponent) this.target).applyAnimatedValue((float)valueAnimator.getAnimatedValue());
          break;
        default:
          ApplicationComponent controller = (ApplicationComponent)this.target;
          float  currentAlpha = (float)valueAnimator.getAnimatedValue();
          View view = controller.controlsBackground;
          if(view!=null) {
            view.setAlpha(currentAlpha);
          }

          view = controller.centerControls;
          if(null!=view) {
                view.setAlpha(currentAlpha);
            }

          view = controller.minimalControls;
          if(null!=view) {
                view.setAlpha(currentAlpha);
            }
    }
  }
}
