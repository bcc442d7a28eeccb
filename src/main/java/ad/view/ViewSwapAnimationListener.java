package ad.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the from view when the animation starts; when it ends, hides the to view,
 * clears the parent's active swap and hands the from view to the parent.
 */
public class ViewSwapAnimationListener implements Animation.AnimationListener {

    public final View fromView;
    public final View toView;
    public final VideoLayout parent;

    public ViewSwapAnimationListener(VideoLayout parentLayout, View fromView, View toView) {
        this.parent = parentLayout;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The source view disappears as soon as the animation begins.
        fromView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        toView.setVisibility(View.GONE);
        // The active swap is cleared before onSwapComplete runs, so that callback sees no swap in
        // progress.
        parent.activeSwap = null;
        parent.onSwapComplete(fromView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // do nothing
    }
}
