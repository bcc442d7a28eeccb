/*
 * Animation listener that sets its target view to GONE once an animation ends, taking it out of
 * layout; start and repeat events are ignored.
 */
package ad.view;

import android.view.View;
import android.view.animation.Animation;

public class HideOnEndAnimationListener implements Animation.AnimationListener {

    public final View target;

    public HideOnEndAnimationListener(VideoLayout videoLayout, View target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        target.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }
}
