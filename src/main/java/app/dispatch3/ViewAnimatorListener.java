/*
 * Per-frame animator callback with behaviour chosen by kind. Kinds 0 and 1 come from the
 * three-argument constructor and pass the a7_2.a_2 target, the view and the animator to q0_2.a or
 * q0_2.b. Kind 2 comes from the two-argument constructor and invalidates the parent of a view
 * reached through the s1.h0_2 target, so that parent redraws on every frame.
 */
package app.dispatch3;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.a7_2;
import com.inmobi.media.q0_2;

import l.t_2$c;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	public final int kind;
	public final Object target;
	public final View view;

	@Override
	public final void onAnimationUpdate(
		ValueAnimator animation) {
		switch (this.kind) {
			case 0 : {
				q0_2.a(
					(a7_2.a_2) this.target,
					this.view,
					animation
				);

				return;
			}
			case 1 : {
				q0_2.b(
					(a7_2.a_2) this.target,
					this.view,
					animation
				);

				return;
			}
			default : {
				((View) ((t_2$c) (s1.h0_2) this.target).this$0.e.getParent()).invalidate();
				return;
			}
		}
	}

	public ViewAnimatorListener(
		a7_2.a_2 target,
		View view,
		int kind) {
		this.kind = kind;
		this.target = target;
		this.view = view;
	}

	public ViewAnimatorListener(
		s1.h0_2 target,
		View view) {
		this.kind = 2;
		this.target = target;
		this.view = view;
	}
}
