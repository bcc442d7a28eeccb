package app.ui.promotion

import androidx.recyclerview.widget.RecyclerView
import app.databinding.promo.AdsBinding
import callbacks.PromotionCallback
import cctv.adapter.CctvAdapter

class ItemViewHolder(
    private val binding: AdsBinding, private val item: PromotionCallback
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One presenter is built per holder from the callback passed in.
     */
    val presenter = CctvAdapter(item)

    companion object {
        val viewType = 0
    }
}
