/*
 * Works out which item a RecyclerView backed by a LinearLayoutManager treats as current, depending
 * on the scroll direction. Completely visible items are tried first, and partly visible ones only
 * when none is complete. Any other layout manager yields RecyclerView.NO_POSITION.
 */
package app.pager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun findScrollPosition(view: RecyclerView, direction: ScrollDirection): Int {
    val position = view.asLinearLayoutManager()?.let { manager ->
        when (direction) {
            // When moving forward, the first fully visible item is current while the list can
            // still scroll further. At the end, the last one is current: items 7 to 9 fully
            // visible at the end give 9.
            ScrollDirection.NEXT -> {
                val canScroll = when (view.asLinearLayoutManager()?.orientation) {
                    RecyclerView.HORIZONTAL -> view.canScrollHorizontally(1)
                    RecyclerView.VERTICAL -> view.canScrollVertically(1)
                    else -> false
                }
                when (canScroll) {
                    true -> manager.findFirstCompletelyVisibleItemPosition()
                    false -> manager.findLastCompletelyVisibleItemPosition()
                }
            }
            ScrollDirection.PREVIOUS -> {
                manager.findFirstCompletelyVisibleItemPosition()
            }
        }
    } ?: RecyclerView.NO_POSITION

    // When no item is fully visible, for example an item larger than the view, NEXT falls back to
    // the first partly visible item and PREVIOUS to the last.
    return when (position) {
        RecyclerView.NO_POSITION -> view.asLinearLayoutManager()?.let { manager ->
            when (direction) {
                ScrollDirection.NEXT -> {
                    manager.findFirstVisibleItemPosition()
                }
                ScrollDirection.PREVIOUS -> {
                    manager.findLastVisibleItemPosition()
                }
            }
        } ?: RecyclerView.NO_POSITION
        else -> position
    }
}

/**
 * Returns null when the layout manager is absent or is not a LinearLayoutManager.
 */
fun <T : RecyclerView> T.asLinearLayoutManager() = (layoutManager as? LinearLayoutManager)
