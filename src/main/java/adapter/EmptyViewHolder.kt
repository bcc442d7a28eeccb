/*
 * Wraps the empty-state binding's container as a RecyclerView row.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.VariantLayoutBinding

class EmptyViewHolder(binding: VariantLayoutBinding) :
    RecyclerView.ViewHolder(binding.container)
