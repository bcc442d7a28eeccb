package inbox.filter

import android.view.View

/**
 * Click on the sheet's close icon (which 0: closes the sheet) or its "info" option (which 1).
 */
class OptionClickListener(
    private val bottomSheet: InboxFilterBottomSheet,
    private val which: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (which) {
            InboxFilterBottomSheet.DEFAULT_VALUE -> bottomSheet.dismiss()
            else -> bottomSheet.updateFilterSelection("info")
        }
    }
}
