/*
 * Gives pager navigation one interface over four scrolling widgets. Each implementation reports
 * the current position and the item count, and scrolls to a given index with animation. The two
 * RecyclerView variants derive position from the visible items through findScrollPosition, using
 * the stored direction, and read count from the layout manager. The two pager variants read
 * currentItem and the count from their adapter. Every scrollTo ignores an index outside 0 until
 * count, so an empty or adapter-less view never scrolls.
 */
package app.pager

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import app.ui.LegacyViewPagerHost
import app.widget.PagerRecyclerView
import app.widget.ViewPager2Host

sealed class PagerScroller {
    abstract val position: Int
    abstract val count: Int
    abstract fun scrollTo(index: Int)

    class RecyclerViewScroller(private val recyclerView: PagerRecyclerView, private val direction: ScrollDirection) : PagerScroller() {
        override val position: Int
            get() = findScrollPosition(recyclerView, direction)

        override val count: Int
            get() = recyclerView.layoutManager?.itemCount ?: 0

        // Index 3 with count 3 falls to the no-op branch. So does any index when no layout manager
        // is attached, because count is then 0.
        override fun scrollTo(index: Int) {
            when (index) {
                in 0 until count -> recyclerView.smoothScrollToPosition(index)
                else -> Unit
            }
        }
    }

    class SmoothRecyclerViewScroller(private val recyclerView: PagerRecyclerView, private val direction: ScrollDirection) : PagerScroller() {
        /**
         * Snaps the target item to the start of the view on both axes, since -1 is
         * LinearSmoothScroller's SNAP_TO_START, and scrolls at a fixed time per pixel.
         */
        class ScrollSpeedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
            private val scrollSpeed = 50f
            override fun getHorizontalSnapPreference() = -1
            override fun getVerticalSnapPreference() = -1
            /**
             * Returns milliseconds per pixel. At 480 dpi this is 50 / 480 ≈ 0.104, so a 1000-pixel
             * scroll lasts about 104 ms.
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return scrollSpeed / displayMetrics.densityDpi
            }
        }

        override val position: Int
            get() = findScrollPosition(recyclerView, direction)

        override val count: Int
            get() = recyclerView.layoutManager?.itemCount ?: 0

        override fun scrollTo(index: Int) {
            when (index) {
                in 0 until count -> {
                    // A new scroller is built on each call, and its target is set before it is
                    // handed to the layout manager. With no layout manager, nothing starts.
                    ScrollSpeedSmoothScroller(context = recyclerView.context).apply {
                        targetPosition = index
                    }.also { smoothScroller ->
                        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                    }
                }
                else -> Unit
            }
        }
    }

    class ViewPagerScroller(private val viewPager: ViewPager2Host) : PagerScroller() {
        override val position: Int
            get() = viewPager.viewPager.currentItem

        override val count: Int
            get() = viewPager.viewPager.adapter?.itemCount ?: 0

        override fun scrollTo(index: Int) {
            when (index) {
                in 0 until count -> viewPager.viewPager.setCurrentItem(index, true)
                else -> Unit
            }
        }
    }

    class LegacyViewPagerScroller(private val viewPager: LegacyViewPagerHost) : PagerScroller() {
        override val position: Int
            get() = viewPager.viewPager.currentItem

        /**
         * The older pager's adapter exposes count rather than itemCount, and a null adapter gives
         * 0.
         */
        override val count: Int
            get() = viewPager.viewPager.adapter?.count ?: 0

        override fun scrollTo(index: Int) {
            when (index) {
                in 0 until count -> viewPager.viewPager.setCurrentItem(index, true)
                else -> Unit
            }
        }
    }
}
