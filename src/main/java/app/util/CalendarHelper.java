package app.util;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ad.vast.CalendarEvent;
import app.util7.AdSdkUtils;

/**
 * Opens the calendar app's insert screen for an event from a start or end card.
 */
public final class CalendarHelper {

    /**
     * Times may be epoch milliseconds or "yyyy-MM-dd HH:mm:ss"; a time that is neither is left for
     * the user to fill in. frequency (daily, weekly, monthly, yearly) with frequencyCount becomes
     * the repeat rule.
     */
    public static void addEvent(Context context, CalendarEvent event) throws Throwable {
        Intent intent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, event.title);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, event.description);
        long begin = parseTime(event.startTime);
        if (begin > 0) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin);
        }
        long end = parseTime(event.endTime);
        if (end > 0) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end);
        }
        if (event.frequency != null && event.frequency.length() > 0) {
            String rule = "FREQ=" + event.frequency.toUpperCase(Locale.US);
            if (event.frequencyCount != null && event.frequencyCount.matches("\\d+")) {
                rule += ";COUNT=" + event.frequencyCount;
            }
            intent.putExtra(CalendarContract.Events.RRULE, rule);
        }
        AdSdkUtils.addToCalendar(context, intent);
    }

    /**
     * 0 when the time is missing or unreadable.
     */
    public static long parseTime(String time) {
        if (time == null || time.length() == 0) {
            return 0;
        }
        if (time.matches("\\d+")) {
            return Long.parseLong(time);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
