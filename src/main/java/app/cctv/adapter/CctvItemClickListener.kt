/*
 * Routes a row tap through the holder's callback: action 0 opens the item's detail, and any other
 * action opens its route with the holder's binding.
 */
package app.cctv.adapter

import android.view.View
import id.co.obtedex.model.response.cctv.CctvData

class CctvItemClickListener(
    private val holder: CctvViewHolder,
    private val data: CctvData,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> holder.callback.openDetail(data)
            else -> holder.callback.openRoute(data, holder.itemBinding)
        }
    }
}
