/*
 * Applies a favourite result to one row: it stores the new flag on the CctvData, then shows the on
 * or off icon on that holder's favourite button, matching what CctvViewHolder.bind shows.
 */
package app.cctv.adapter

import id.co.obtedex.model.response.cctv.CctvData
import id.co.cyvaren.R

class FavouriteToggleAction(
    private val cctvData: CctvData,
    private val viewHolder: CctvViewHolder,
) : (Boolean) -> Unit {
    override fun invoke(isFavourite: Boolean) {
        // The model is written first, so a later bind of this item shows the same icon as the one
        // set below.
        this.cctvData.favourite = isFavourite

        if (this.cctvData.favourite) {
            viewHolder.itemBinding.btnFavorite.setImageResource(R.drawable.ic_favorite_cctv_on)
        } else {
            viewHolder.itemBinding.btnFavorite.setImageResource(R.drawable.ic_favorite_cctv_off)
        }
    }
}
