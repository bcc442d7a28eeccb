/*
 * Indicator drawer contract: measure with two colours and draw on a Canvas.
 */
package indicator.draw

import android.graphics.Canvas

interface Drawer {

  fun draw(canvas: Canvas)

  fun onMeasure(normalColor: Int, selectedColor: Int): AbstractDrawer.MeasureResult

}
