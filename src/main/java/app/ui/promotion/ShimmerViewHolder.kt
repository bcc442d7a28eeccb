/*
 * Holder that only wraps a promotion card binding's root view and keeps no other state.
 */
package app.ui.promotion

import androidx.recyclerview.widget.RecyclerView
import app.binding2.PromotionCardBinding

class ShimmerViewHolder(binding: PromotionCardBinding):
    RecyclerView.ViewHolder(binding.root)
