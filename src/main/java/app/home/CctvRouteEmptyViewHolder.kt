/*
 * Wraps the empty CCTV route row's binding with the route listener; the adapter wires its create
 * button to that listener's reload on attach.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView

import app.cctv.CctvRouteListener
import id.co.cyvaren.databinding.ItemCctvRouteEmptyBinding

class CctvRouteEmptyViewHolder(val binding: ItemCctvRouteEmptyBinding, val callback: CctvRouteListener) :RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
