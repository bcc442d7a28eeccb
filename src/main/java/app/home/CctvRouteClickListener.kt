package app.home

import android.view.View

import id.co.obtedex.model.response.cctv.CctvRouteData

/**
 * Click on a CCTV route row, reported to the holder's CctvRouteListener. action says which control
 * was tapped: 0 the edit button (imageTwo), 1 the delete button (imageOne), 2 the whole row.
 */
class CctvRouteClickListener(
    private val holder: CctvRouteViewHolder,
    private val data: CctvRouteData,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // addRoute opens the route screen in edit mode
            0 -> holder.callback.addRoute(data)
            // selectRoute asks for confirmation, then deletes
            1 -> holder.callback.selectRoute(data)
            // removeRoute opens the route screen in detail mode
            else -> holder.callback.removeRoute(data)
        }
    }
}
