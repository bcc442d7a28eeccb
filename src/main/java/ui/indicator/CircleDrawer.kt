/*
 * Draws circular indicator items and a circular background onto a Canvas. It reuses one Paint and
 * one RectF across calls instead of creating them each time.
 */
package ui.indicator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import indicator.IndicatorItem
import indicator.IndicatorItem.CircleItem
import indicator.IndicatorStyle

class CircleDrawer(private val dataSource: IndicatorStyle) : ItemDrawer {

    private val fillPaint: Paint = Paint()
    private val bounds: RectF = RectF()

    override fun drawBackground(canvas: Canvas, bounds: RectF) {
        // The colour comes from invoking sizeSpec. The radius is half the bounds width and the
        // height is ignored, so a bounds 40 wide gives a circle of radius 20 at its centre.
        fillPaint.color = dataSource.sizeSpec.invoke()
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2, fillPaint)
    }
    override fun drawItem(
            canvas: Canvas, x: Float, y: Float, itemSize: IndicatorItem, color: Int,strokeWidth: Float, strokeColor: Int
    ) {
        // The `as` cast throws unless given a CircleItem, and strokeWidth and strokeColor are
        // ignored. For example, x=50, y=30 and radius 8 give bounds 42..58 by 22..38.
        val circleSize = (itemSize as CircleItem).radius
        fillPaint.color = color

        bounds.left = x - circleSize
        bounds.top = y - circleSize
        bounds.right = x + circleSize
        bounds.bottom = y + circleSize

        canvas.drawCircle(bounds.centerX(), bounds.centerY(), circleSize, fillPaint)
    }


}
