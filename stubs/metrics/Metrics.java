// Stand-in for Google datatransport's ClientMetrics (transport-runtime 3.x, not served here): dropped-event counts per log source.
package metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Metrics {

    /** One log source and the numbers of its events that were dropped. */
    public static final class LogSourceMetrics {
        public final String logSource;
        public final List<Long> droppedCounts;

        public LogSourceMetrics(String logSource, List<Long> droppedCounts) {
            this.logSource = logSource;
            this.droppedCounts = droppedCounts;
        }
    }

    public final List<LogSourceMetrics> logSourceMetrics;

    private Metrics(List<LogSourceMetrics> logSourceMetrics) {
        this.logSourceMetrics = Collections.unmodifiableList(logSourceMetrics);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<LogSourceMetrics> logSourceMetrics = new ArrayList<>();

        public Builder addLogSourceMetrics(LogSourceMetrics metrics) {
            logSourceMetrics.add(metrics);
            return this;
        }

        public Metrics build() {
            return new Metrics(new ArrayList<>(logSourceMetrics));
        }
    }
}
