package views

import android.widget.EditText

/**
 * The field's current text as a plain String.
 */
fun textOf(editText: EditText): String = editText.text.toString()
