/*
 * Flips from one view to another. It calls visible() on the view to show, then runs flip_out on
 * the view being hidden and flip_in on the shown one. When flip_in ends, it calls gone() on the
 * hidden view.
 */
package timer

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import app.util6.gone
import app.util6.visible
import id.co.cyvaren.R

fun flipView(context: Context, visibleView: View?, hiddenView: View?) {
    try {
        // A null visibleView throws here. The catch below swallows it, so the call returns without
        // animating anything.
        visibleView!!.visible()
        val flipOutAnim = AnimatorInflater.loadAnimator(
            context, R.animator.flip_out) as AnimatorSet
        flipOutAnim.setTarget(hiddenView)
        val flipInAnim = AnimatorInflater.loadAnimator(context,
            R.animator.flip_in) as AnimatorSet
        flipInAnim.setTarget(visibleView)
        flipOutAnim.start()
        flipInAnim.start()
        flipInAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                hiddenView!!.gone()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
    } catch (e: Exception) { }
}
