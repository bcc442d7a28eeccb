/*
 * Holds the ad card's binding so the feed adapter can fill its views on bind.
 */
package home.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.promo.AdsBinding

class AdsViewHolder(val binding: AdsBinding): RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }
}
