package wifilocation

import androidx.recyclerview.widget.RecyclerView
import databinding.WifiZoneBinding
import id.co.obtedex.model.response.wifi.WifiLocationData

/**
 * Row of the Wi-Fi zone list. A tap on the row hands its location to onItemClick.
 */
class WifiZoneViewHolder(
    @JvmField val binding: WifiZoneBinding,
    @JvmField val onItemClick: (WifiLocationData) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 1
    }
}
