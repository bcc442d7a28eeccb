/*
 * Draws rounded-rectangle indicator items and backgrounds. Each shape is filled first, then
 * outlined on the same bounds with a separate stroke paint when both stroke colour and width are
 * non-zero. Both Paint objects and the item RectF are reused across calls.
 */
package ui.indicator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import indicator.IndicatorItem
import indicator.IndicatorItem.RectItem
import indicator.IndicatorStyle
import indicator.SizeSpec

class RoundRectDrawer(private val dataSource: IndicatorStyle) : ItemDrawer {

    private val fillPaint: Paint
    private val strokePaint: Paint
    private val bounds: RectF

    init {
        fillPaint = Paint()
        // Kept apart from fillPaint so that drawing outlines never changes the fill style.
        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
        }
        bounds = RectF()
    }

    override fun drawBackground(canvas: Canvas, bounds: RectF) {
        // Requires sizeSpec to be a RoundRectSpec with a non-null item; otherwise the cast or the
        // !! throws.
        val spec = dataSource.sizeSpec as SizeSpec.RoundRectSpec
        val item: RectItem = spec.item!!
        fillPaint.setColor(spec.invoke())
        canvas.drawRoundRect(bounds, item.cornerRadius, item.cornerRadius, fillPaint)

        val strokeColor = spec.strokeColor
        // A zero colour or zero width means no outline. This also avoids Android drawing a
        // zero-width stroke as a hairline.
        if (strokeColor != 0 && spec.strokeWidth != 0f) {
            strokePaint.setColor(strokeColor)
            strokePaint.strokeWidth = spec.strokeWidth
            canvas.drawRoundRect(
                bounds,
                item.cornerRadius,
                item.cornerRadius,
                strokePaint
            )
        }
    }

    override fun drawItem(
        canvas: Canvas, x: Float, y: Float, itemSize: IndicatorItem, color: Int,
        strokeWidth: Float, strokeColor: Int
    ) {
        val rectSize = itemSize as RectItem
        fillPaint.setColor(color)

        // Centres the item on (x, y). For example, a 20 by 6 RectItem at (100, 50) spans 90..110
        // horizontally and 47..53 vertically.
        bounds.left = x - rectSize.width / 2f
        bounds.top = y - rectSize.height / 2f
        bounds.right = x + rectSize.width / 2f
        bounds.bottom = y + rectSize.height / 2f

        canvas.drawRoundRect(bounds, rectSize.cornerRadius, rectSize.cornerRadius, fillPaint)

        // The outline here uses the per-call stroke arguments, while drawBackground takes them
        // from the spec.
        if (strokeColor != 0 && strokeWidth != 0f) {
            strokePaint.setColor(strokeColor)
            strokePaint.strokeWidth = strokeWidth
            canvas.drawRoundRect(bounds, rectSize.cornerRadius, rectSize.cornerRadius, strokePaint)
        }
    }


}
