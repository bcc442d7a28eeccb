/*
 * Wraps a RootBinding's root view as a RecyclerView holder with no bind logic of its own.
 */
package app.linkweb

import androidx.recyclerview.widget.RecyclerView
import app.databinding.promo.RootBinding

class EmptyViewHolder(binding: RootBinding) : RecyclerView.ViewHolder(binding.root)
