/*
 * Lets indicator rendering draw each item and the background through one interface, whatever shape
 * the implementation uses.
 */
package ui.indicator

import android.graphics.Canvas
import android.graphics.RectF
import indicator.IndicatorItem

interface ItemDrawer {
    fun drawItem(canvas: Canvas, x: Float, y: Float, itemSize: IndicatorItem, color: Int,strokeWidth: Float, strokeColor: Int)
    fun drawBackground(canvas: Canvas, bounds: RectF)
}
