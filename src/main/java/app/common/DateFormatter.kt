/*
 * Converts date strings between fixed patterns, and can also give the current date or a Calendar's
 * date as yyyy-MM-dd. Each method builds its own SimpleDateFormat objects, so no formatter is
 * shared between threads.
 */
package app.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {

    fun formatCalendarDate(calendar: Calendar): String {
        // Locale.US keeps this output the same whatever the device language is.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    fun formatDateTime(date: String): String {
        return try {
            // The input must match yyyy-MM-dd HH:mm:ss exactly; otherwise ParseException is
            // caught, its trace is printed and "" is returned.
            val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val targetFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            // The result has the form dd MMM yyyy, with a month abbreviation taken from the device
            // locale.
            val date: String = targetFormat.format(originalFormat.parse(date) ?: "")
            date
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun parseLongDate(date: String): String {
        return try {
            // MMMM reads full month names in the device locale, so input written in another
            // language fails to parse and gives "".
            val originalFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            val targetFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date: String = targetFormat.format(originalFormat.parse(date) ?: "")
            date
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun getCurrentDate(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    fun formatShortDate(date: String): String {
        return try {
            val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val targetFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            val date: String = targetFormat.format(originalFormat.parse(date) ?: "")
            date
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

}
