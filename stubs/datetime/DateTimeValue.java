// Stand-in for the DivKit date-time value: milliseconds and a time zone.
package datetime;

import java.util.TimeZone;

public final class DateTimeValue {
    public final long millis;
    public final TimeZone timeZone;

    public DateTimeValue(long millis, TimeZone timeZone) {
        this.millis = millis;
        this.timeZone = timeZone;
    }
}
