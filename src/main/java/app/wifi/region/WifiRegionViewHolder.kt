package app.wifi.region

import androidx.recyclerview.widget.RecyclerView
import app.databinding.wifi.ItemWifiRegionBinding
import id.co.obtedex.model.response.wifi.WifiCityData

/**
 * A Wi-Fi region row; the adapter binds the name and sends row clicks to clickListener.
 */
class WifiRegionViewHolder(
    val binding: ItemWifiRegionBinding,
    val clickListener: (WifiCityData) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /** Read by the merged click listener in app/dispatch3 (case 23). */
        const val VIEW_TYPE = 0
    }
}
