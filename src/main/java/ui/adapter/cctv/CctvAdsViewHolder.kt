package ui.adapter.cctv

import androidx.recyclerview.widget.RecyclerView
import id.co.cyvaren.databinding.ItemAdsOnCctvBinding

/**
 * Keeps the binding so onBindViewHolder can reach the ad views directly.
 */
class CctvAdsViewHolder(val binding: ItemAdsOnCctvBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /** The ads row's view type in ui.adapter.cctv.CctvAdapter; read by app/dispatch3/ActionClickListener. */
        const val VIEW_TYPE_ADS = 200
    }
}
