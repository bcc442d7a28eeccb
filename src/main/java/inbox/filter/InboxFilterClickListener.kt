package inbox.filter

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Opens the inbox filter sheet from the host's toolbar icon; the host receives the chosen filter.
 */
class InboxFilterClickListener<T>(private val host: T) : View.OnClickListener
        where T : Fragment, T : InboxFilterBottomSheet.FilterSelectionListener {

    override fun onClick(view: View?) {
        val sheet = InboxFilterBottomSheet()
        sheet.callback = host
        sheet.show(host.childFragmentManager, InboxFilterBottomSheet::class.java.simpleName)
    }
}
