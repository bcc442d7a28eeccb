/*
 * Holds one CCTV row's binding, rooted at its card, with the row's click callback; VIEW_TYPE_CCTV
 * equals the adapter's mode 0.
 */
package app.cctv2

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemCctvNearMeOnDetailBinding as CctvItemBinding
import id.co.obtedex.model.response.cctv.CctvData

class CctvViewHolder(
    val binding: CctvItemBinding,
    val onItemClick: (CctvData) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE_CCTV = 0
    }
}
