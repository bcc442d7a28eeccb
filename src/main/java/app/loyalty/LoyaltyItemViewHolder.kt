/*
 * Holds a BottomSheetCctvBinding row together with an Int click callback for a RecyclerView.
 */
package app.loyalty

import androidx.recyclerview.widget.RecyclerView
import menu.BottomSheetCctvBinding

class LoyaltyItemViewHolder(
    val binding: BottomSheetCctvBinding,
    val onItemClick: (input: Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
