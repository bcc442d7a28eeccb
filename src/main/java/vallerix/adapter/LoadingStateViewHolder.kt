/*
 * ViewHolder for the loading row; the binding root must be a ShimmerFrameLayout, or the cast
 * throws.
 */
package vallerix.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.promo.ConstraintBinding
import com.facebook.shimmer.ShimmerFrameLayout

class LoadingStateViewHolder(binding: ConstraintBinding)
    :RecyclerView.ViewHolder(binding.root as ShimmerFrameLayout){
}
