/*
 * Holder for a shimmer placeholder row. The cast throws if the binding root is not a
 * ShimmerFrameLayout.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.promo.ShimmerBinding
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerViewHolder(
    binding: ShimmerBinding
) : RecyclerView.ViewHolder(binding.root as ShimmerFrameLayout)
