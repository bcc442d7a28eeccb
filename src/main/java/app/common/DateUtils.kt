/*
 * Converts date strings between SimpleDateFormat patterns and builds short human-readable date
 * ranges. Both methods parse their input as UTC and format output in the device's default time
 * zone and locale. A parse failure is logged and turns into an empty string instead of an
 * exception.
 */
package app.common

import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    fun reformatDate(
        dateStr: String, fromDateFmt: String,
        toDateFmt: String
    ): String {
        // Only the input side is pinned to UTC, so the output is shifted into the device's default
        // zone. For example, 23:30 UTC in a UTC+7 zone formats as 06:30 on the next day.
        val fromFormatter = SimpleDateFormat(fromDateFmt, Locale.getDefault())
        fromFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val toFormatter = SimpleDateFormat(toDateFmt, Locale.getDefault())
        try {
            val date = fromFormatter.parse(dateStr)
            return toFormatter.format(date)
        } catch (ex: ParseException) {
            ex.printStackTrace()
            return ""
        }
    }

    /**
     * Shortens the range by dropping parts the two ends share. Both strings must match "yyyy-MM-dd
     * HH:mm:ss" in UTC. If start and end fall in the same month and year, the result is the
     * unpadded start day plus the full end date, so days 3 and 17 give "3 - 17 MMM yyyy". A
     * different month in the same year gives "dd MMM - dd MMM yyyy", and different years give the
     * full "dd MMM yyyy" pattern on both sides.
     */
    fun formatDateRange(
        dateFromStr:String,
        dateDueStr: String
    ): String {

        Timber.d("-----------------------------------------------------------")


        val input = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        input.timeZone = TimeZone.getTimeZone("UTC")

        val outputDateYearFmt = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val outputDateFmt = SimpleDateFormat("dd MMM", Locale.getDefault())
        try {
            // Calendar.getInstance uses the default zone, so the year and month comparisons below
            // follow local time, not UTC.
            val fenddate = Calendar.getInstance()
            val ftoDates =  Calendar.getInstance()
            val dateFrom = input.parse(dateFromStr) ?: Date()
            val toDate = input.parse(dateDueStr) ?: Date()
            Timber.d("From Date :" + dateFrom)
            Timber.d("End Date :" + toDate)
            fenddate.time = dateFrom
            ftoDates.time = toDate

            if (fenddate.get(Calendar.YEAR) == ftoDates.get(Calendar.YEAR)) {
                if(fenddate.get(Calendar.MONTH) == ftoDates.get(Calendar.MONTH)){
                    Timber.d("Di Bulan yang sama")
                    Timber.d(String.format(
                        Locale.getDefault(), "%d - %s",
                        fenddate.get(Calendar.DAY_OF_MONTH),
                        outputDateYearFmt.format(toDate)
                    ))
                    return String.format(
                        Locale.getDefault(), "%d - %s",
                        fenddate.get(Calendar.DAY_OF_MONTH),
                        outputDateYearFmt.format(toDate)
                    )
                }else{
                    Timber.d("Di Bulan yang berbeda")
                    Timber.d(String.format(
                        Locale.getDefault(), "%s - %s",
                        outputDateFmt.format(dateFrom),
                        outputDateYearFmt.format(toDate)
                    ))
                    return String.format(
                        Locale.getDefault(), "%s - %s",
                        outputDateFmt.format(dateFrom),
                        outputDateYearFmt.format(toDate)
                    )
                }

            }else{
                // A range across years keeps the year on both ends, since otherwise the start date
                // could not be told apart.
                return String.format(
                    Locale.getDefault(), "%s - %s",
                    outputDateYearFmt.format(dateFrom),
                    outputDateYearFmt.format(toDate)
                )
            }
        } catch (ex: ParseException) {
            ex.printStackTrace()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
        // Every branch inside the try returns, so this dashed line and the empty result are
        // reached only after a caught exception.
        Timber.d("-----------------------------------------------------------")
        return ""
    }
}
