/*
 * Placeholder row inflated from ItemCctvAllEmptyBinding through its companion factory. It keeps no
 * binding reference and has no bind method, so it shows only the layout's static content.
 */
package cctv.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.co.cyvaren.databinding.ItemCctvAllEmptyBinding

class EmptyViewHolder constructor(
    binding : ItemCctvAllEmptyBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * attachToParent is false because RecyclerView attaches holder views itself.
         */
        fun createEmptyViewHolder(parent: ViewGroup)
                = EmptyViewHolder(
            binding = ItemCctvAllEmptyBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
