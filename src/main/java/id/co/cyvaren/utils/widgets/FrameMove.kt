/*
 * A FrameLayout that listens to its own touches and drags itself with the finger inside its
 * parent. A press stores the offset from the touch point to the view origin in dX and dY, and each
 * move adds that offset to the new raw position. Every event is consumed.
 */
package id.co.cyvaren.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class FrameMove constructor(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet), View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        touchListener?.onTouch(view, event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dX = view.x - event.rawX
                dY = view.y - event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                var newX = event.rawX + dX
                var newY = event.rawY + dY
                // A move that would reach or cross a parent edge is dropped, not clamped, so the
                // view stays put; with parent width 1080 and view width 200 only newX strictly
                // between 0 and 880 is applied.
                if (newX <= 0)
                    return true
                if (newX >= (view.parent as View).width - view.width)
                    return true
                if (newY <= 0)
                    return true
                if (newY >= (view.parent as View).height - view.height)
                    return true

                view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start()
            }
        }
        return true
    }

    var dX: Float = 0f
    var dY: Float = 0f

    var touchListener: OnTouchListener? = null

    init {
        setOnTouchListener(this)
    }
}
