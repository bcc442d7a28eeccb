// Stand-in for the IronSource SDK's event record (not served here), as app/events/EventFormatter
// reads it: the event id, the time it was made and its extra data as a JSON string.
package app.model;

import org.json.JSONObject;

public class EventData {
    public final int eventId;
    public final long timestamp;
    public final JSONObject data;

    public EventData(int eventId, JSONObject data) {
        this.eventId = eventId;
        this.timestamp = System.currentTimeMillis();
        this.data = data;
    }

    public String getDataString() {
        return data == null ? "" : data.toString();
    }
}
