/*
 * Pairs a CCTV route card's binding, rooted at cardView, with the route listener; VIEW_TYPE 0 is
 * also the adapter's CCTV list kind.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView

import app.binding2.LoyaltyCardBinding
import app.cctv.CctvRouteListener

class CctvRouteViewHolder(
   val binding: LoyaltyCardBinding,
  val callback: CctvRouteListener
) :RecyclerView.ViewHolder(binding.cardView){
    companion object {
        const val VIEW_TYPE = 0
    }
}
