package app.cctv.addroute

import android.view.View

/**
 * Cancel button of the add-route sheet: closes the sheet without saving.
 */
class CancelClickListener(private val sheet: AddCctvRouteBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
