/*
 * ViewHolder for a reward card, holding the binding and callback used on bind and on click.
 */
package vallerix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.LoyaltyCardBinding

class RewardViewHolder(
    val binding: LoyaltyCardBinding,
    val callback: ValleRixAdapter.ValleRixCallback): RecyclerView.ViewHolder(binding.root) {
    companion object{
        const val VIEW_TYPE = 0
    }

}
