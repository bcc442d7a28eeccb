// Stand-in for the Kontakt.io Android SDK's timestamp formatter (not served here) under the name
// format.DateFormatter: a time in milliseconds since the epoch as ISO 8601 text in UTC.
package format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {

    private DateFormatter() {
    }

    public static String formatTimestamp(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }
}
