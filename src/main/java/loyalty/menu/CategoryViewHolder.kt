/*
 * Holds one category row's binding plus the click callback, with the binding's root serving as the
 * holder's item view.
 */
package loyalty.menu

import androidx.recyclerview.widget.RecyclerView

import app.databinding.promo.HeaderBinding

import id.co.obtedex.model.response.rewards.CategoryData

class CategoryViewHolder(
    val binding: HeaderBinding,
    val onItemClick: (CategoryData) -> Unit
) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    companion object {
        const val viewType = 0
    }
}
