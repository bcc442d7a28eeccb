/*
 * A ConstraintLayout that registers itself as its own touch listener and works as a draggable
 * floating panel. A press records the finger position, each move places the view under the finger
 * inside its parent, and a release either counts as a click or animates the view to the nearer
 * side edge of the parent. The snap keeps a 15 px margin, pulls the view off the top or bottom
 * edge when it is within 15 px of it, and reports the chosen side through OnPositionListener. The
 * optional touchListener sees every event first, but its return value is ignored.
 */
package id.co.cyvaren.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class FrameLayoutAnimation constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet), View.OnTouchListener {

    /**
     * Exactly one of these fires on each release that is not handled as a click, before the 200 ms
     * snap animation starts.
     */
    interface OnPositionListener {
        fun onSnapLeft()
        fun onSnapRight()
    }

    // Public API
    var touchListener: View.OnTouchListener? = null
    var onPositionListener: OnPositionListener? = null

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var dragOffsetX = 0f
    private var dragOffsetY = 0f
    var baseX = 0f
    var baseY = 0f

    /**
     * Raw-pixel distance that must be undercut on both axes for a press and release to count as a
     * tap rather than a drag.
     */
    private val clickThreshold = 10f
    private val animationDuration = 200L

    init {
        setOnTouchListener(this)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        touchListener?.onTouch(view, motionEvent)

        return when (motionEvent.actionMasked) {

            MotionEvent.ACTION_DOWN -> {
                touchDownX = motionEvent.rawX
                touchDownY = motionEvent.rawY
                // Keeps the finger's grip point on the view: with view.x 100 and rawX 150 the
                // offset is -50, so a later rawX of 300 puts the view at 250.
                dragOffsetX = view.x - touchDownX
                dragOffsetY = view.y - touchDownY
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val viewWidth = view.width
                val viewHeight = view.height
                val parent = view.parent as View
                val parentWidth = parent.width
                val parentHeight = parent.height

                val newX = clamp(0f, parentWidth - viewWidth.toFloat(), motionEvent.rawX + dragOffsetX)
                val newY = clamp(0f, parentHeight - viewHeight.toFloat(), motionEvent.rawY + dragOffsetY)

                view.animate()
                    .x(newX).y(newY)
                    .setDuration(0)
                    .start()
                true
            }

            MotionEvent.ACTION_UP -> {
                val upX = motionEvent.rawX
                val upY = motionEvent.rawY
                val moveX = upX - touchDownX
                val moveY = upY - touchDownY

                // Click threshold
                if (abs(moveX) < clickThreshold && abs(moveY) < clickThreshold) {
                    // The gesture ends here only if the click is handled; otherwise a nearly
                    // stationary tap still snaps.
                    if (performClick()) return true
                }

                val parent = view.parent as View
                var targetY = view.y
                val viewCenterX = view.x + view.width / 2f
                val parentCenterX = parent.right / 2f

                val targetX: Float
                if (viewCenterX > parentCenterX) {
                    // With parent.right 1080 and width 200 the right target is 865; on the left
                    // side with parent.left 0 the target is 15.
                    targetX = max(0f, (parent.right - view.width).toFloat()) - 15f
                    onPositionListener?.onSnapRight()
                } else {
                    targetX = min((parent.right - view.width).toFloat(), parent.left.toFloat()) + 15f
                    onPositionListener?.onSnapLeft()
                }

                // Clamp Y edges
                if (view.y + parent.top < 15f) targetY = parent.top + 15f
                if (parent.bottom - view.y - view.height < 15f) targetY = parent.bottom - view.height - 15f

                view.animate()
                    .x(targetX)
                    .y(targetY)
                    .setDuration(animationDuration)
                    .start()

                false // lets the view's own onTouchEvent handle the event
            }

            else -> onTouchEvent(motionEvent)
        }
    }

    // ---- Helpers ----

    private fun clamp(min: Float, max: Float, value: Float): Float =
        min(max, max(min, value))
}
