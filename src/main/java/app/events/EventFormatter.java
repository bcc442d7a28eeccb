package app.events;

import android.text.TextUtils;

import app.model.EventData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for building event payloads prior to sending
 */
public abstract class EventFormatter {

    public String eventsUrl;
    public int eventType;
    public JSONObject config;

    /**
     * Returns the request body for the given events; properties holds the shared general fields.
     */
    public abstract String formatEvents(ArrayList<EventData> events, JSONObject properties);

    public abstract String getDefaultUrl();

    public abstract String getFormatterType();

    /**
     * Creates the JSONObject representation of an EventData object, including
     * the extended event data if present
     * @return the JSON object, or null if it could not be built
     */
    public static JSONObject toJson(EventData event) {

        JSONObject json = null;

        try {
            // A null or empty data string gives an object holding only eventId and timestamp. Data
            // fields with those names are overwritten.
            if (!TextUtils.isEmpty(event.getDataString())) {
                json = new JSONObject(event.getDataString());
            } else {
                json = new JSONObject();
            }

            json.put("eventId", event.eventId);
            json.put("timestamp", event.timestamp);

        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }

        return json;
    }

    /**
     * Builds the final multi-event payload to be sent to the server
     * @param events The JSONArray of events to be sent
     * @return String representation of entire payload
     */
    public final String buildPayload(JSONArray events) {

        try {

            if (config != null) {
                // Copies config through its string form, so the per-send timestamp and events
                // never change the shared config.
                JSONObject copy = new JSONObject(config.toString());
                copy.put("timestamp", System.currentTimeMillis());
                // Event type 2 stores the array under "InterstitialEvents"; every other type uses
                // "events".
                copy.put((eventType != 2) ? "events" : "InterstitialEvents", events);

                return copy.toString();
            } else {
                // An empty string means failure: a missing config and any exception both give it.
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }
}
