/*
 * RecyclerView holder that keeps the item binding, so the adapter can reach its views.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.promo.ContentBinding

class CctvItemViewHolder(
    val item: ContentBinding
) : RecyclerView.ViewHolder(item.root)
