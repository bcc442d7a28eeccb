/*
 * Draws page indicator dots for a ViewPager2 and animates them as the pager scrolls. setStyle
 * picks an ItemDrawer from the style's shape and an IndicatorAnimator from its animation type,
 * wraps both in an IndicatorController, then seeds it with the pager's page count and current
 * page. pageListener pushes scroll and selection events into that controller and its animator and
 * invalidates, and onDraw reads them back to place, shrink and paint each visible item. viewPager
 * must be assigned before setStyle, and pageListener is not registered here, so the pager must
 * have it registered for the dots to follow swipes.
 */
package indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ui.indicator.CircleDrawer
import ui.indicator.ItemDrawer
import ui.indicator.RoundRectDrawer
import ui.indicator.animation.IndicatorAnimator
import ui.indicator.animation.ScaleAnimator
import ui.indicator.animation.SlideAnimator
import kotlin.math.min

/**
 * 自定义ViewPager2指示器视图。
 * @param context 上下文。
 * @param attrs 属性集。
 * @param defStyleAttr 默认样式属性。
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Read by setupController for the page count and current item, and by onMeasure for Fixed
     * spacing; when null the controller is never seeded.
     */
    var viewPager: ViewPager2? = null
    @JvmField
    var style: IndicatorStyle? = null
    /**
     * Null until setStyle runs; onDraw, onMeasure's size update and both page callbacks do nothing
     * while it is null.
     */
    var controller: IndicatorController? = null
    val pageListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            controller?.apply {
                var offset = positionOffset
                // Clamps the offset into 0..1, e.g. 1.2 becomes 1 and -0.1 becomes 0, before the
                // animator sees it.
                if (offset < 0f) offset = 0f else if (offset > 1f) offset = 1f
                currentPosition = position
                this.positionOffset = offset
                // The animator and controller position are updated before invalidate so the redraw
                // reads the new state.
                animator.onPageScrolled(position, offset)
                updatePosition(position, offset)
                this@PageIndicatorView.invalidate()
            }
        }

        override fun onPageSelected(position: Int) {
            controller?.apply {
                currentPosition = position
                // A selection lands exactly on a page, so the offset resets to 0.
                positionOffset = 0f
                animator.onPageSelected(position)
                updatePosition(position, 0f)
                this@PageIndicatorView.invalidate()
            }
        }
    }
    /**
     * 初始化控制器，计算初始布局位置。
     * @param controller 指示器控制器。
     */
    fun setupController(controller: IndicatorController) {
        // With no pager nothing happens; with a pager but no adapter the count and layout offsets
        // are skipped while the current page is still applied.
        viewPager?.let { pager ->
            pager.adapter?.itemCount?.let { count ->
                controller.count = count
                controller.animator.setCount(count)
                controller.recalculate()
                // Centres the run of visible items: viewport 200, spacing 20 and visibleCount 5
                // give (200 - 20 * 4) / 2 = 60.
                controller.startOffset = (controller.viewportWidth - controller.spacing * (controller.visibleCount - 1)) / 2f
                controller.centerY = controller.viewportHeight / 2f
            }
            val pos = pager.currentItem
            controller.currentPosition = pos
            controller.positionOffset = 0f
            controller.animator.onPageSelected(pos)
            controller.updatePosition(pos, 0f)
            invalidate()
        }
    }

    /**
     * 绘制指示器，包括每个项、背景和交互效果。
     * @param canvas 画布对象。
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Shifts the canvas by the padding so item coordinates are relative to the content area.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        val controller = controller ?: return
        val first = controller.firstVisible
        val last = controller.lastVisible
        for (i in first..last) {
            // Converts the item's layout coordinate into viewport space by removing the current
            // scroll.
            val cx = controller.getCoordinate(i) - controller.scrollOffset
            if (!(0f <= cx && cx <= controller.viewportWidth)) continue
            var item = controller.animator.getItem(i)
            val isOne = controller.interactiveScale == 1f
            // interactiveScale multiplies only Scaled items, e.g. scale 1.2 with interactiveScale
            // 0.5 gives 0.6, and the new scale is pushed back to the animator.
            if (!isOne && item is IndicatorItem.Scaled) {
                val newScale = item.scale * controller.interactiveScale
                item = IndicatorItem.Scaled(newScale, item.baseWidth, item.baseHeight)
                controller.animator.setInteractiveScale(newScale)
            }
            // Edge shrinking applies only when more pages exist than fit in the viewport.
            if (controller.count > controller.visibleCount) {
                val edge = controller.spacing * 1.3f
                val centerEdge = controller.style.selected.item().width() / 2f
                // The first and last pages use half the selected item's width as their fade zone,
                // the rest 1.3 times the spacing, e.g. spacing 20 gives 26.
                val edgeTol = if (i == 0 || i == controller.count - 1) centerEdge else edge
                val w = controller.viewportWidth
                if (cx < edgeTol) {
                    // Width shrinks with distance to the left edge: width 10, cx 13 and edgeTol 26
                    // give s = 5; at or below the unselected width the item becomes the unselected
                    // one, otherwise its scale is cut by cx / edgeTol.
                    val s = item.width() * cx / edgeTol
                    if (s <= controller.style.unselected.item().width()) {
                        item = controller.style.unselected.item()
                    } else if (s < item.width()) {
                        if (item is IndicatorItem.Scaled) {
                            item.scale = item.scale * cx / edgeTol
                            item.baseWidth = item.baseWidth * cx / edgeTol
                        } else if (item is IndicatorItem.Basic) {
                            item.scale = item.scale * cx / edgeTol
                        }
                    }
                } else if (cx > w - edgeTol) {
                    // Mirrors the left-edge rule using the distance to the right edge.
                    val posE = w - cx
                    val s = item.width() * posE / edgeTol
                    if (s <= controller.style.unselected.item().width()) {
                        item = controller.style.unselected.item()
                    } else if (s < item.width()) {
                        if (item is IndicatorItem.Scaled) {
                            item.scale = item.scale * posE / edgeTol
                            item.baseWidth = item.baseWidth * posE / edgeTol
                        } else if (item is IndicatorItem.Basic) {
                            item.scale = item.scale * posE / edgeTol
                        }
                    }
                }
            }
            // Color, radius and alpha come from the animator per index.
            controller.drawer.drawItem(canvas, cx, controller.centerY, item, controller.animator.getColor(i), controller.animator.getRadius(i), controller.animator.getAlpha(i))
        }
        // The background is drawn after the items at the current page's x, so it paints over them;
        // a null background draws nothing.
        val curX = controller.getCoordinate(controller.currentPosition) - controller.scrollOffset
        controller.animator.getBackground(curX, controller.centerY)?.let { controller.drawer.drawBackground(canvas, it) }
    }

    /**
     * 测量指示器尺寸，根据模式处理高度和宽度。
     * @param widthMeasureSpec 宽度测量规范。
     * @param heightMeasureSpec 高度测量规范。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mh = MeasureSpec.getMode(heightMeasureSpec)
        val sh = MeasureSpec.getSize(heightMeasureSpec)
        // Content height is the shape's item height plus vertical padding, or just the padding
        // with no style; AT_MOST caps it at the spec size, EXACTLY uses the spec, and any other
        // mode uses the content height.
        val ih = (style?.shape?.item()?.height() ?: 0f) + paddingTop + paddingBottom
        val ch = when (mh) {
            MeasureSpec.AT_MOST -> min(ih.toInt(), sh)
            MeasureSpec.EXACTLY -> sh
            else -> ih.toInt()
        }
        val mw = MeasureSpec.getMode(widthMeasureSpec)
        val sw = MeasureSpec.getSize(widthMeasureSpec)
        val idw = style?.shape?.item()?.width() ?: 0f
        // Fixed spacing sizes for every page: value 12, 5 pages and item width 8 give 68 plus
        // horizontal padding; Fill takes the spec width; with no style only the item width and
        // padding remain.
        val cw = when (val spacing = style?.spacing) {
            is ItemSpacing.Fixed -> (spacing.value * (viewPager?.adapter?.itemCount ?: 0) + idw).toInt() + paddingLeft + paddingRight
            is ItemSpacing.Fill -> sw
            else -> idw.toInt() + paddingLeft + paddingRight
        }
        val cw2 = when (mw) {
            MeasureSpec.AT_MOST -> min(cw, sw)
            MeasureSpec.EXACTLY -> sw
            else -> cw
        }
        setMeasuredDimension(cw2, ch)
        // The controller gets the content size without padding.
        controller?.updateSize(cw2 - paddingLeft - paddingRight, ch - paddingTop - paddingBottom)
    }

    fun setStyle(style: IndicatorStyle) {
        this.style = style
        // The when has no else branch, so these two cases cover every SizeSpec.
        val drawer: ItemDrawer = when (style.shape) {
            is SizeSpec.RoundRect -> RoundRectDrawer(style)
            is SizeSpec.Circle -> CircleDrawer(style)
        }
        val animator: IndicatorAnimator = when (style.type) {
            AnimationType.FILL -> ScaleAnimator(style)
            // WORM and SLIDE share SlideAnimator, differing only in the second argument.
            AnimationType.WORM -> SlideAnimator(style, 1)
            AnimationType.SLIDE -> SlideAnimator(style, 0)
        }

        val indicatorController = IndicatorController(style, drawer, animator)

        // Uses the size from the last measure pass; requestLayout below makes onMeasure call
        // updateSize again with the new style's size.
        indicatorController.updateSize(
            width = measuredWidth - paddingLeft - paddingRight,
            height = measuredHeight - paddingTop - paddingBottom
        )

        // Seeded before assignment, so the field only ever holds a controller that has been set
        // up.
        setupController(indicatorController)

        controller = indicatorController

        // The measured size depends on the style's shape and spacing, so a new layout pass is
        // needed.
        requestLayout()
    }

}
