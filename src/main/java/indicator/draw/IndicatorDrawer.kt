/*
 * Picks a concrete drawer once from the options' type and forwards every draw and measure call to
 * it.
 */
package indicator.draw

import android.graphics.Canvas
import options.IndicatorOptions

class IndicatorDrawer(indicatorOptions: IndicatorOptions) : Drawer {

  /**
   * Assigned in init, so it is set before draw or onMeasure can run; the type is read only once,
   * so later changes to the options do not switch drawers.
   */
  private lateinit var mIDrawer: Drawer

  init {
    initDrawer(indicatorOptions)
  }

  override fun draw(canvas: Canvas) {
    mIDrawer.draw(canvas)
  }

  override fun onMeasure(
    unselectedColor: Int,
    selectedColor: Int
  ): AbstractDrawer.MeasureResult {
    return mIDrawer.onMeasure(unselectedColor, selectedColor)
  }

  private fun initDrawer(indicatorOptions: IndicatorOptions) {
    // 2 selects the circle drawer, 4 the rounded-rect drawer, anything else the base drawer
    mIDrawer = when (indicatorOptions.type) {
      2 -> CircleDrawer(indicatorOptions)
      4 -> RoundRectDrawer(indicatorOptions)
      else -> BaseDrawer(indicatorOptions, 0)
    }
  }

}
