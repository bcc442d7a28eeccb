/*
 * ViewHolder for the empty-state row that only wraps the binding root.
 */
package vallerix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemInboxEmptyBinding

class EmptyStateViewHolder(binding: ItemInboxEmptyBinding)
    :RecyclerView.ViewHolder(binding.root){
}
