/*
 * Row holder that uses an ItemInboxEmptyBinding root as its item view, without storing the
 * binding.
 */
package app.ui.inbox

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemInboxEmptyBinding

class ItemViewHolder(binding: ItemInboxEmptyBinding) : RecyclerView.ViewHolder(( binding.root)) {
}
