package inbox.filter

import android.view.View

/**
 * Click on the sheet's "promo" option (which 0) or its "general" option (which 1).
 */
class OptionButtonClickListener(
    private val bottomSheet: InboxFilterBottomSheet,
    private val which: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (which) {
            InboxFilterBottomSheet.DEFAULT_VALUE -> bottomSheet.updateFilterSelection("promo")
            else -> bottomSheet.updateFilterSelection("general")
        }
    }
}
