/*
 * Drives three kinds of views from one ValueAnimator listener. The tag forge, set by the
 * constructor that was used, picks the target held in quill. On each frame, run copies the
 * animator's value or fraction into that target and asks for a redraw.
 */
package app.anim

import android.animation.ValueAnimator
import androidx.core.view.ViewCompat
import com.google.android.exoplayer2.ui.DefaultTimeBar
import mt.AnimatedView
import app.ui.WidgetHost

class AnimationUpdateListener private constructor(
    @JvmField val forge: Int,
    @JvmField val quill: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (forge) {
            0 -> {
                // apply the animated value and invalidate the affected area
                val v = quill as DefaultTimeBar
                // The animator must produce Float values, or this cast fails on the first frame.
                v.H = valueAnimator.animatedValue as Float
                v.invalidate(v.c)
            }
            1 -> {
                val view = quill as AnimatedView
                val progress = valueAnimator.animatedValue as Float
                view.progress = progress
                view.postInvalidateOnAnimation()
            }
            else -> {
                // store the part of the animation that is still left
                val item = quill as WidgetHost.WidgetItem
                // For example, an animated fraction of 0.25 stores 0.75, and a finished animation
                // stores 0.
                item.remainingFraction = 1f - valueAnimator.animatedFraction
                ViewCompat.postInvalidateOnAnimation(item)
            }
        }
    }

    constructor(navigator: DefaultTimeBar) : this(0, navigator)
    constructor(vault: AnimatedView) : this(1, vault)
    constructor(client: WidgetHost.WidgetItem) : this(2, client)
}
