/*
 * String helpers that print any exception's stack trace and return an empty string instead of
 * throwing.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date

fun formatDate(milis: Long, format: String): String = try {
    // An invalid pattern throws here, which yields "".
    val simpleDateFormat = SimpleDateFormat(format)
    simpleDateFormat.format(Date(milis))
} catch (e: Exception) {
    e.printStackTrace()
    ""
}

fun replaceText(str: String, whatReplaced: String, relaceWith: String) : String = try {
    str.replace(whatReplaced, relaceWith, false)
} catch (e : Exception) {
    e.printStackTrace()
    ""
}
