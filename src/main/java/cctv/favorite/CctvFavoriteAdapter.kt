/*
 * RecyclerView adapter for favourite CCTV entries on top of BaseAdapterRecyclerView. It supplies
 * the base's item and empty holder factories, and every item holder shares the one CctvListener
 * given at construction.
 */
package cctv.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cctv.CctvListener
import id.co.braretro.base.BaseAdapterRecyclerView
import id.co.obtedex.model.response.cctv.CctvData

class CctvFavoriteAdapter(private val callback: CctvListener)
    : BaseAdapterRecyclerView<CctvData, RecyclerView.ViewHolder>() {

    /**
     * Read only in onBindViewHolder, so rows already on screen reflect a change only after they
     * are rebound.
     */
    var premiumUnlocked: Boolean = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CctvFavoriteViewHolder).bind(items[position], premiumUnlocked, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? EmptyViewHolder)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int)
            = CctvFavoriteViewHolder.createViewHolder(parent = parent,
        callback = callback)

    override fun createEmptyViewHolder(parent: ViewGroup)
            = EmptyViewHolder.createEmptyViewHolder(parent)
}
