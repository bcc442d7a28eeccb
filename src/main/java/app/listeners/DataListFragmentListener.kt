/*
 * Sends the adapter's refresh and retry callbacks to the fragment's initViews, so both gestures
 * rebuild the list through one path.
 */
package app.listeners

import androidx.viewbinding.ViewBinding
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.cyvaren.base.DataListFragmentV2

class DataListFragmentListener(
    private val fragment: DataListFragmentV2<*, *>
) : BaseAdapterRecyclerView.Listener {

    override fun onRefresh() {
        fragment.initViews()
    }

    override fun onRetry() {
        fragment.initViews()
    }
}
