/*
 * Draws a page indicator by delegating to an IndicatorDrawer. The drawer is rebuilt whenever
 * initialize runs and re-configured whenever options change. It also supplies the measured size
 * and paints the indicator on each draw.
 */
package ui.indicator2

import android.content.Context
import android.graphics.Canvas
import banner.BaseIndicatorView
import indicator.draw.IndicatorDrawer
import indicator.options.IndicatorOptions

internal class IndicatorView(context: Context) : BaseIndicatorView(context, null, 0) {
    private var drawer: IndicatorDrawer? = null

    init {
        drawer = IndicatorDrawer(this.getMIndicatorOptions())
    }



    override fun initialize() {
        // Replaces the drawer with one built from the current mIndicatorOptions before the base
        // setup runs.
        drawer = IndicatorDrawer(mIndicatorOptions)
        super.initialize()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawer?.let { it.mIDrawer.draw(canvas) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the size that super.onMeasure set with the drawer's own width and height for
        // these specs.
        val size = drawer!!.mIDrawer.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(size.width, size.height)
    }

    override fun setIndicatorOptions(options: IndicatorOptions) {
        super.setIndicatorOptions(options)
        drawer?.initDrawer(options)
    }

}
