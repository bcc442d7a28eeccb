/*
 * Gives each list item one span. Any position at or beyond the adapter's item count gets the full
 * row width.
 */
package app.listeners

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import id.co.cyvaren.base.DataListActivity

class GridSpanSizeLookup(
    private val activity: DataListActivity<*, *>,
    private val manager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // For example, with 10 items and spanCount 3, position 10 takes 3 spans and positions 0 to
        // 9 take 1 each.
        if (position >= activity.adapter!!.items.size) {
            return manager.spanCount
        }
        return 1
    }

}
