/*
 * Keeps the promotion card binding and uses its root layout as the row's view.
 */
package home.feed

import androidx.recyclerview.widget.RecyclerView
import app.binding2.MultiStateBinding

class PromoViewHolder(val binding: MultiStateBinding): RecyclerView.ViewHolder(binding.rootLayout) {
    companion object {
        const val viewType = 0
    }
}
