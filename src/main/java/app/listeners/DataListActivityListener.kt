/*
 * Sends the adapter's refresh and retry callbacks to the activity's loadData, so both actions
 * rerun the same load.
 */
package app.listeners

import androidx.viewbinding.ViewBinding
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.cyvaren.base.DataListActivity

class DataListActivityListener(
    private val activity: DataListActivity<*, *>
) : BaseAdapterRecyclerView.Listener {

    override fun onRefresh() {
        activity.loadData()
    }

    override fun onRetry() {
        activity.loadData()
    }
}
