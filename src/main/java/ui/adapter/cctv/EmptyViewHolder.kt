/*
 * Holds a placeholder row whose item view is the binding's container.
 */
package ui.adapter.cctv

import androidx.recyclerview.widget.RecyclerView
import app.binding2.VariantLayoutBinding

class EmptyViewHolder(binding: VariantLayoutBinding) :
    RecyclerView.ViewHolder(binding.container)
