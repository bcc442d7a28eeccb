/*
 * Builds the CCTV click listener for a favourite row, with BooleanSinkFunction taking its outcome.
 */
package cctv.favorite

import id.co.obtedex.model.response.cctv.CctvData

fun CctvClickListener(holder: CctvFavoriteViewHolder, data: CctvData, position: Int) =
    CctvClickListener(holder.callback, data, position, BooleanSinkFunction)
