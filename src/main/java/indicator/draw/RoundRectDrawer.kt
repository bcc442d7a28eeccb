/*
 * Base drawer variant that draws each shape as a rounded rectangle.
 */
package indicator.draw

import android.graphics.Canvas
import options.IndicatorOptions

class RoundRectDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions, 1) {

    override fun drawShape(canvas: Canvas, x: Float, y: Float) {
        // Uses x and y as corner radii.
        canvas.drawRoundRect(rect, x, y, paint)
    }

}
