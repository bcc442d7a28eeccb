/*
 * A click on a CCTV row asks the callback to load its stream; onResult receives the Boolean
 * outcome.
 */
package cctv.favorite

import android.view.View
import app.cctv.CctvListener
import app.cctv.adapter.CctvViewHolder
import app.cctv.adapter.FavouriteToggleAction
import id.co.obtedex.model.response.cctv.CctvData

class CctvClickListener(
    private val callback: CctvListener,
    private val data: CctvData,
    private val position: Int,
    private val onResult: (Boolean) -> Unit
) : View.OnClickListener {

    /**
     * From a row: the holder supplies the callback; a FavouriteToggleAction over data and holder
     * takes the outcome.
     */
    constructor(holder: CctvViewHolder, data: CctvData, position: Int) :
        this(holder.callback, data, position, FavouriteToggleAction(data, holder))

    override fun onClick(view: View) {
        callback.loadStream(data, position, onResult)
    }
}
