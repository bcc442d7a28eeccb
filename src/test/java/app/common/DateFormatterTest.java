/*
 * Checks that DateFormatter turns a server timestamp such as 2024-03-05 13:45:00 into a day, month
 * and year text or a day and month text, and that text in any other shape, or empty text, yields
 * an empty string.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The date rules that the promotion and reward lists show their periods with. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatterTest {

    @Test
    public void serverDatesBecomeShortDisplayDatesAndBadInputBecomesEmpty() {
        // The US locale pins the month abbreviation to English, so the expected Mar holds whatever
        // the machine's own locale is.
        Locale.setDefault(Locale.US);
        assertEquals("05 Mar 2024", DateFormatter.INSTANCE.formatDateTime("2024-03-05 13:45:00"));
        assertEquals("05 Mar", DateFormatter.INSTANCE.formatShortDate("2024-03-05 13:45:00"));
        assertEquals("", DateFormatter.INSTANCE.formatDateTime("05/03/2024"));
        assertEquals("", DateFormatter.INSTANCE.formatShortDate(""));
    }
}
