/*
 * View holder for a promotion item that builds a CctvAdapter from the given callback as soon as it
 * is created.
 */
package app.ui.promotion

import androidx.recyclerview.widget.RecyclerView
import app.databinding.promo.AdsBinding
import callback.PromotionCallback
import app.cctv.adapter.CctvAdapter

class ItemViewHolder(
    val binding: AdsBinding, val item: PromotionCallback
) : RecyclerView.ViewHolder(binding.root) {

    val presenter = CctvAdapter(item)

    companion object {
        val viewType = 0
    }
}
