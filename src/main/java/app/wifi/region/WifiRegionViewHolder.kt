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
) : RecyclerView.ViewHolder(binding.root)
