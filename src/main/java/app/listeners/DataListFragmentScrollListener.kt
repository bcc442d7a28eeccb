/*
 * Drives paging and scroll hooks for a list fragment. When the list comes to rest, it reapplies
 * the stored app bar offset. While the list scrolls down, it copies the layout manager's counts
 * into the fragment's fields and calls initViews near the end. Any downward scroll calls
 * onResumeHook, and scrolling up until the first item is fully visible calls onUnbindHook.
 */
package app.listeners

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import id.co.cyvaren.base.DataListFragmentV2

class DataListFragmentScrollListener(
    private val fragment: DataListFragmentV2<*, *>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs once the list stops moving.
        if (newState == 0) {
            fragment.onOffsetChanged(null, fragment.lastAppBarOffset)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Paging requires no load in flight, refreshAfterLoad set, isEnabledThreshold equal to
        // 2000 and downward movement. The !! accesses throw if adapter or layoutManager is null.
        if (!fragment.isLoading && fragment.refreshAfterLoad && fragment.adapter!!.isEnabledThreshold == 2000 && dy > 0) {
            fragment.visibleItemCount = fragment.layoutManager!!.childCount
            fragment.totalItemCount = fragment.layoutManager!!.itemCount

            // Grids also match this branch, since GridLayoutManager extends LinearLayoutManager.
            // Any other manager counts from position 0.
            if (fragment.layoutManager is LinearLayoutManager) {
                fragment.firstVisibleItemPosition =
                    (fragment.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            } else if (fragment.layoutManager is GridLayoutManager) {
                fragment.firstVisibleItemPosition =
                    (fragment.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            } else {
                fragment.firstVisibleItemPosition = 0
            }

            // This triggers within two items of the end. With 10 visible, the first at 38 and 50
            // in total, 48 >= 48, so the next page loads.
            if (fragment.visibleItemCount + fragment.firstVisibleItemPosition >= fragment.totalItemCount - 2) {
                fragment.initViews()
            }
        }

        if (dy > 0) {
            fragment.onResumeHook()
        } else if (dy < 0) {
            // Runs when the list scrolls up; a layout pass reports dy 0 and is no scroll. The cast
            // requires a LinearLayoutManager or a subclass such as GridLayoutManager.
            val pos = (fragment.layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition()
            // Position 0 fully visible means the list has been scrolled back to its top.
            if (pos == 0) {
                fragment.onUnbindHook()
            }
        }
    }

}
