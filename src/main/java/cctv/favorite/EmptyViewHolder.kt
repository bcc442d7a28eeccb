package cctv.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SingleVariantBinding

/**
 * Placeholder row inflated from SingleVariantBinding; it binds no data.
 */
class EmptyViewHolder constructor(
    binding : SingleVariantBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * attachToRoot is false because RecyclerView attaches the view itself.
         */
        fun createEmptyViewHolder(parent: ViewGroup)
                = EmptyViewHolder(
            binding = SingleVariantBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
