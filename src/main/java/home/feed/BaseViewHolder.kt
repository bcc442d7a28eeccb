/*
 * Wraps a placeholder binding's root view in a plain recycler row holder.
 */
package home.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.promo.ShimmerBinding

class BaseViewHolder(binding: ShimmerBinding): RecyclerView.ViewHolder(binding.getRoot())
