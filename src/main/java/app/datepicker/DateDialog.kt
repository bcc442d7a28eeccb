package app.datepicker

import android.app.AlertDialog
import android.content.Context
import android.widget.DatePicker

/**
 * An alert dialog whose content is a single [DatePicker]. The picked date is read from
 * [datePicker] when the dialog's positive button is pressed.
 */
class DateDialog(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {

    /** Told the date the user picked; month is zero-based as in Calendar. */
    interface OnDateChosenListener {
        fun onDateChosen(dialog: DateDialog?, year: Int, month: Int, day: Int)
    }

    val datePicker: DatePicker = DatePicker(context)

    init {
        setView(datePicker)
    }
}
