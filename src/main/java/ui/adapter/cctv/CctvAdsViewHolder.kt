package ui.adapter.cctv

import androidx.recyclerview.widget.RecyclerView
import id.co.cyvaren.databinding.ItemAdsOnCctvBinding

/**
 * Keeps the binding so onBindViewHolder can reach the ad views directly.
 */
class CctvAdsViewHolder(val binding: ItemAdsOnCctvBinding) :
    RecyclerView.ViewHolder(binding.root)
