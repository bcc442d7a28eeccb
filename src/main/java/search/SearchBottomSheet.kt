/*
 * Wires the sheet's button and the keyboard search action to submit, which passes on the text and
 * then dismisses. listener is a plain field set by the host, so a sheet the system recreates
 * starts without it.
 */
package search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.co.cyvaren.R

/**
 * Bottom sheet with one search field. Submitting (keyboard action or button) hands the trimmed
 * text to the listener and closes the sheet.
 */
class SearchBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onSearch(keyword: String)
    }

    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_search, container, false)
        val field = view.findViewById<EditText>(R.id.edt_search)
        val button = view.findViewById<Button>(R.id.btn_search)
        button.setOnClickListener { submit(field) }
        // Other editor actions return false, which leaves them to the field's default handling.
        field.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submit(field)
                true
            } else false
        }
        return view
    }

    private fun submit(field: EditText) {
        // A null listener drops the text, but the sheet still closes.
        listener?.onSearch(field.text.toString().trim())
        dismiss()
    }
}
