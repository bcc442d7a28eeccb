// Stand-in for the row reader of Google datatransport's SQLiteEventStore.loadClientMetrics (transport-runtime 3.x, not served here):
// reads (log source, reason, dropped count) rows into the map by log source, then adds each source to the builder.
package collect;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import metrics.Metrics;
import store.EventStore;

public final class MetricsReader implements EventStore.Transform {

    private final EventStore store;
    private final Map map;
    private final Metrics.Builder builder;

    public MetricsReader(EventStore store, Map map, Metrics.Builder builder) {
        this.store = store;
        this.map = map;
        this.builder = builder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            long dropped = cursor.getLong(2);
            List<Long> counts = (List<Long>) map.get(logSource);
            if (counts == null) {
                counts = new ArrayList<>();
                map.put(logSource, counts);
            }
            counts.add(dropped);
        }
        for (Object entry : map.entrySet()) {
            Map.Entry<String, List<Long>> e = (Map.Entry<String, List<Long>>) entry;
            builder.addLogSourceMetrics(new Metrics.LogSourceMetrics(e.getKey(), e.getValue()));
        }
        return builder.build();
    }
}
