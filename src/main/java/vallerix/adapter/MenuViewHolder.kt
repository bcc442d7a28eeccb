/*
 * ViewHolder for the category menu row, holding its binding and the adapter callback.
 */
package vallerix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.promo.ConstraintBinding

class MenuViewHolder(
    val binding: ConstraintBinding,
    val callback: ValleRixAdapter.ValleRixCallback
):
    RecyclerView.ViewHolder(binding.getRoot()) {
}
