/*
 * Carries one log record: timestamp, message, category, severity, sampling rate, type, tag nodes
 * and an optional parsed URL. The constructor parses the url string and leaves url null when
 * parsing fails, and getHost and isSecured then return null. equals and hashCode compare every
 * field except url. The nested Severity enum orders levels by an int value.
 */
package logging2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import log.core.Node2;

public class LogEvent {
    public URL url;

    public String timestamp;
    public String message;
    public String category;
    public Severity severity;
    public int samplingRate;
    public String type;
    public List<Node2> tags;

    public LogEvent(String timestamp, String message, String category, Severity severity,
                    int samplingRate, String type, String url, List<Node2> tags) {
        this.timestamp = timestamp;
        this.message = message;
        this.category = category;
        this.severity = severity;
        this.samplingRate = samplingRate;
        this.type = type;
        this.tags = tags;
        // A malformed string is swallowed so construction does not fail on it; url then stays
        // null.
        try {
            this.url = new URL(url);
        } catch (MalformedURLException ignored) {
        }
    }

    public String getHost() {
        return url == null ? null : url.getHost();
    }

    /**
     * Returns a boxed Boolean so that null can mean no URL; the protocol is lower-cased first, so
     * HTTPS also gives true and http gives false.
     */
    public Boolean isSecured() {
        return url == null ? null : url.getProtocol().toLowerCase().equals("https");
    }

    @Override
    public boolean equals(Object o) {
        // url is not compared, so two events that differ only in URL are equal; hashCode leaves it
        // out too, which keeps the two consistent.
        if (this == o) return true;
        if (!(o instanceof LogEvent)) return false;

        LogEvent logEvent = (LogEvent) o;

        if (samplingRate != logEvent.samplingRate) return false;
        if (timestamp != null ? !timestamp.equals(logEvent.timestamp) : logEvent.timestamp != null)
            return false;
        if (message != null ? !message.equals(logEvent.message) : logEvent.message != null)
            return false;
        if (category != null ? !category.equals(logEvent.category) : logEvent.category != null)
            return false;
        if (severity != logEvent.severity) return false;
        if (type != null ? !type.equals(logEvent.type) : logEvent.type != null) return false;
        return tags != null ? tags.equals(logEvent.tags) : logEvent.tags == null;
    }

    @Override
    public int hashCode() {
        // samplingRate is autoboxed into the array; the fields hashed are exactly those that
        // equals compares.
        return Arrays.hashCode(new Object[] { timestamp, message, category, severity, samplingRate, type, tags });
    }

    /**
     * Levels ordered by value, from DEBUG at 0 to NONE at 4; LogSender compares these values
     * against its minimum severity.
     */
    public enum Severity {
        DEBUG(0),
        INFO(1),
        WARNING(2),
        ERROR(3),
        NONE(4);

        public int value;

        Severity(int value) {
            this.value = value;
        }

        public static Severity fromName(String useCase) {
            // Only exact lower-case names match, so Info or ERROR map to NONE. useCase must be
            // non-null, because a switch on a null String throws NullPointerException.
            switch (useCase) {
                case "info": return Severity.INFO;
                case "warning": return Severity.WARNING;
                case "error": return Severity.ERROR;
                case "debug": return Severity.DEBUG;
                default: return Severity.NONE;
            }
        }
    }
}
