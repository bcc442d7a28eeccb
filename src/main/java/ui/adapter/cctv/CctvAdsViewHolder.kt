package ui.adapter.cctv

import androidx.recyclerview.widget.RecyclerView
import app.binding2.DialogTwoOptionBinding

/**
 * Keeps the binding so onBindViewHolder can reach the ad views directly.
 */
class CctvAdsViewHolder(val binding: DialogTwoOptionBinding) :
    RecyclerView.ViewHolder(binding.root)
