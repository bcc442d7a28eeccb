/*
 * Serializable value holding a span of time as whole seconds, converted to milliseconds with an
 * overflow check, compared and hashed on the seconds count alone, and rendered as text such as
 * Duration{durationInSec=90}.
 */
package app.binding;

import util.core.StringBuilderFactory;
import java.io.Serializable;

public final class Duration implements Serializable {
    public static final Duration ZERO = new Duration();
    public long seconds;

    public Duration() {
        this.seconds = 0L;
    }

    public Duration(long seconds) {
        this.seconds = seconds;
    }

    public long getSeconds() {
        return this.seconds;
    }


    public long toMillis() {
        long millis = seconds * 1000L;
        // overflow check for the multiplication
        if ((Math.abs(seconds) | Math.abs(1000L)) >>> 31 != 0L && millis / 1000L != seconds) {
            throw new ArithmeticException("long overflow");
        }
        return millis;
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Duration.class == o.getClass()) {
            Duration duration = (Duration) o;
            return this.seconds == duration.seconds;
        } else {
            return false;
        }
    }

    public int hashCode() {
        long longHash = this.seconds;
        int hash = (int) (longHash ^ longHash >>> 32);
        return hash;
    }

    public String toString() {
        StringBuilder s = StringBuilderFactory.create("Duration{durationInSec=");
        long durationSec = this.seconds;
        return StringBuilders.appendLongAndChar(s, durationSec, '}');
    }
}
