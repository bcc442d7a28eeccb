/*
 * Wraps another Drawable and draws it scaled by a single factor on both axes, measured from the
 * canvas origin. Alpha, colour filter, opacity and animation control are all forwarded to the
 * wrapped drawable.
 */
package ui.scale

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

internal class ScaledDrawable(
        private val child: Drawable,
        private val scaleX: Float,
) : Drawable(), Animatable {
    private val scaleY: Float = scaleX

    override fun draw(canvas: Canvas) {
        // Restoring in finally undoes the scale even if the child throws, so later drawing on the
        // same canvas is not scaled.
        val saveCount = canvas.save()
        try {
            canvas.scale(scaleX, scaleY)
            child.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun setAlpha(alpha: Int) {
        child.alpha = alpha
    }

    override fun getOpacity() = child.opacity

    override fun setColorFilter(colorFilter: ColorFilter?) {
        child.colorFilter = colorFilter
    }

    /**
     * A value of -1 means no intrinsic size and passes through unscaled. Otherwise a 24-pixel
     * child at factor 1.5 reports 36.
     */
    override fun getIntrinsicHeight() = if (child.intrinsicHeight == -1) -1 else
        (child.intrinsicHeight * scaleY).roundToInt()

    override fun getIntrinsicWidth() = if (child.intrinsicWidth == -1) -1 else
        (child.intrinsicWidth * scaleX).roundToInt()

    /**
     * Calls reach the child only if it is Animatable. Otherwise start and stop do nothing and
     * isRunning reports false.
     */
    override fun start() {
        (child as? Animatable)?.start()
    }

    override fun stop() {
        (child as? Animatable)?.stop()
    }

    override fun isRunning() = (child as? Animatable)?.isRunning ?: false
}
