/*
 * View helpers for visibility, fade animations and button styling; fadeOut and fadeIn drive the
 * view's shared ViewPropertyAnimator and set visibility from its listener.
 */
@file:JvmName("ViewExtensionsKt")
package app.util6

import android.animation.Animator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat

fun EditText.getText():String = this.text.toString()

fun View.gone() {
    this.visibility = View.GONE
}

fun View.fadeOut() {

    // Fades to transparent while sliding down by the current height, so a view not yet laid out
    // (height 0) only fades; the view becomes GONE when the animation ends, not when it is
    // cancelled.
    this.animate().alpha(0f)
        .translationY(this.height.toFloat())
        .setInterpolator(AccelerateInterpolator(1.4f))
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                gone()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })

}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun Button.setButtonStyle(context : Context, background : Int, textColor : Int){

    this.setBackgroundResource(background)
    this.setTextColor(ContextCompat.getColor(context, textColor))
}

fun View.fadeIn(){
    this.animate().alpha(1f).translationY(0f)
        .setInterpolator(DecelerateInterpolator(1.4f))
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                visible()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                // Made visible at the start so the rise in alpha can be seen on a hidden view.
                visible()
            }
        })
}

fun View.visible() {
    this.visibility = View.VISIBLE
}
