package datepicker

import android.content.Context
import app.common.SuccessCallback
import app.datepicker.DateDialog

/**
 * Collects the settings of a date dialog, then [build] makes it. [onSuccess] is the pick action:
 * it hands the picker's current date to [datePickerCallback].
 */
class DatePickerBuilder(
    private val context: Context,
    private val themeResId: Int
) : SuccessCallback {

    var title: String? = null

    /** The latest date that can be picked, in milliseconds; 0 leaves the picker unbounded. */
    var dateMillis: Long = 0L

    var year: Int = 0

    /** Zero-based, as in Calendar. */
    var month: Int = 0

    var day: Int = 0

    var datePickerCallback: DateDialog.OnDateChosenListener? = null

    var isAlertDialogCancelable: Boolean = true

    /** Null until [build] runs. */
    var dialog: DateDialog? = null
        private set

    fun build(): DateDialog {
        val dateDialog = DateDialog(context, themeResId)
        dateDialog.setTitle(title)
        dateDialog.setCancelable(isAlertDialogCancelable)
        dateDialog.datePicker.init(year, month, day, null)
        if (dateMillis > 0L) {
            dateDialog.datePicker.maxDate = dateMillis
        }
        dialog = dateDialog
        return dateDialog
    }

    override fun onSuccess() {
        val dateDialog = dialog ?: return
        val picker = dateDialog.datePicker
        datePickerCallback?.onDateChosen(dateDialog, picker.year, picker.month, picker.dayOfMonth)
    }
}
