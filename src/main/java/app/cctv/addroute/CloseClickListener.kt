package app.cctv.addroute

import android.view.View

/**
 * Close icon of the add-route sheet: closes the sheet without saving.
 */
class CloseClickListener(private val sheet: AddCctvRouteBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
