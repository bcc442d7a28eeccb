package moladin

import android.view.View
import android.widget.PopupWindow
import id.co.cyvaren.presentation.moladin.form.FormMoladinActivity

/**
 * One option of the tenor popup on the Moladin form. The index follows the button order of the
 * popup (6, 12, 18, 24, 30, 36 and 48 months): the chosen months become the form's tenor, the tenor
 * field shows "<months> Bulan", and the popup closes.
 */
class TenorClickListener(
    private val activity: FormMoladinActivity,
    private val window: PopupWindow,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val months = when (index) {
            0 -> "6"
            1 -> "12"
            2 -> "18"
            3 -> "24"
            4 -> "30"
            5 -> "36"
            else -> "48"
        }
        activity.tenor = months
        activity.setTenorLabel(months)
        window.dismiss()
    }
}
