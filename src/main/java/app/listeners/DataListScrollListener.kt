/*
 * Drives paging and scroll hooks for a list activity. When the list comes to rest, it reapplies
 * the stored app bar offset. While the list scrolls down, it records the layout manager's counts
 * on the activity and calls loadData near the end. Downward scrolling calls onRefreshPlaceholder,
 * and reaching the top while scrolling up calls onUnbindHook.
 */
package app.listeners

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import id.co.cyvaren.base.DataListActivity

class DataListScrollListener(
    private val activity: DataListActivity<*, *>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; a null view plus the saved offset replays the
        // last app bar position.
        if (newState == 0) {
            activity.onOffsetChanged(null, activity.lastAppBarOffset)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Paging runs only when no load is in flight, refreshAfterLoad is set, isEnabledThreshold
        // is 2000 and the list moves down. A null adapter or layoutManager throws here.
        if (!activity.isLoading && activity.refreshAfterLoad && activity.adapter!!.isEnabledThreshold == 2000 && dy > 0) {
            activity.visibleItemCount = activity.layoutManager!!.childCount
            activity.totalItemCount = activity.layoutManager!!.itemCount

            // GridLayoutManager is a LinearLayoutManager subclass, so grids are handled here too.
            // Other managers use 0.
            if (activity.layoutManager is LinearLayoutManager) {
                activity.firstVisibleItemPosition =
                    (activity.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            } else if (activity.layoutManager is GridLayoutManager) {
                activity.firstVisibleItemPosition =
                    (activity.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            } else {
                activity.firstVisibleItemPosition = 0
            }

            // For example, 8 visible, the first at 20 and 30 in total gives 28 >= 28, so loadData
            // fetches more.
            if (activity.visibleItemCount + activity.firstVisibleItemPosition >= activity.totalItemCount - 2) {
                activity.loadData()
            }
        }

        if (dy > 0) {
            activity.onRefreshPlaceholder()
        } else if (dy < 0) {
            // Runs when dy < 0. The cast requires a LinearLayoutManager or a subclass such as
            // GridLayoutManager.
            val pos = (activity.layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition()
            // This fires only once the first item is completely shown.
            if (pos == 0) {
                activity.onUnbindHook()
            }
        }
    }

}
