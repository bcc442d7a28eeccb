package tracking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Statistics of one app session: its id, when it started and, per offer id, how far (ms) the
 * offer's video was watched.
 */
public class Session {
    public String id;
    public long startTime;
    public JSONObject watched = new JSONObject();

    public Session(String id, long startTime) {
        this.id = id;
        this.startTime = startTime;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("session_id", id);
        json.put("start_time", startTime);
        json.put("watched", watched);
        return json;
    }

    public static Session fromJson(JSONObject json) {
        Session session = new Session(json.optString("session_id"), json.optLong("start_time"));
        JSONObject watched = json.optJSONObject("watched");
        if (watched != null) {
            session.watched = watched;
        }
        return session;
    }
}
