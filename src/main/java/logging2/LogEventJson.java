/*
 * Turns a LogEvent into a flat JSON object and reports VAST errors through the ad log sender.
 * toJson fills a map with the event's fields, a severity name, then tag nodes and override nodes
 * keyed by node type, and hands the map to f_2.f. reportVastError reads fields from the error,
 * wraps them in a VastErrorNode and sends the resulting event only if one was created.
 */
package logging2;

import com.smartadserver.android.library.coresdkdisplay.util.f_2;
import com.smartadserver.android.library.coresdkdisplay.vast.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ads.events.AdEventTracker;
import ads.events.AdLogSender;
import config.ConfigurationManager;
import logging.Logger;
import log.core.Node2;
import log.core.VastErrorNode;

public class LogEventJson {

    public static JSONObject toJson(LogEvent event, List<Node2> tagOverrides) {
        Map<String, Object> jsonMap = new HashMap<>();

        jsonMap.put("timestamp", event.timestamp);
        // A null or empty message, host or type is left out instead of being written as an empty
        // string; timestamp and samplingRate are always written.
        if (event.message != null && !event.message.isEmpty()) jsonMap.put("message", event.message);
        if (event.getHost() != null && !event.getHost().isEmpty()) jsonMap.put("host", event.getHost());
        if (event.isSecured() != null) jsonMap.put("secured", event.isSecured());
        jsonMap.put("samplingRate", event.samplingRate);
        if (event.type != null && !event.type.isEmpty()) jsonMap.put("type", event.type);

        String severityString;
        // Inverse of Severity.fromName; NONE falls to the default and is written as an empty
        // string.
        switch (event.severity) {
            case INFO:
                severityString = "info";
                break;
            case WARNING:
                severityString = "warning";
                break;
            case ERROR:
                severityString = "error";
                break;
            case DEBUG:
                severityString = "debug";
                break;
            default:
                severityString = "";
                break;
        }
        jsonMap.put("severity", severityString);

        List<Node2> tags = event.tags;
        if (tags != null) {
            // Each node becomes a top-level key named by its type, so a tag can replace a field
            // set above, such as message.
            for (Node2 node : tags) {
                jsonMap.put(node.getType(), node.getData());
            }
        }

        try {
            if (tagOverrides != null) {
                // Applied after the event's tags, so an override with the same type wins: tags
                // {a:1} with overrides {a:2} give a:2.
                for (Node2 node : tagOverrides) {
                    jsonMap.put(node.getType(), node.getData());
                }
            }

            JSONObject jsonObject = f_2.f(jsonMap);
            // An empty result, or a JSONException from the override loop or the conversion, gives
            // null instead of an object.
            if (jsonObject.length() > 0) return jsonObject;

        } catch (JSONException ignored) {
        }

        return null;
    }

    public static void reportVastError(OfferDatabase campaignMetaType, h_2 vastError,
                                       String message, String event) {
        // Does nothing when campaignMetaType is null; otherwise it must be an AdEventTracker,
        // because it is cast to one below.
        if (campaignMetaType == null) return;

        String url = vastError.e;
        Logger.getInstance().log("", url);
        // The error's enum name becomes the event message, and its fields e, c and d feed the
        // VastErrorNode.
        String eventName = vastError.name();
        int errorCode = vastError.c;
        int errorVasts = vastError.d;
        AdEventTracker tracker = (AdEventTracker) campaignMetaType;

        VastErrorNode vastNode = new VastErrorNode(url, event, errorCode, errorVasts, null);
        ArrayList<Node2> customData = new ArrayList<>();
        customData.add(vastNode);

        String source = ConfigurationManager.getInstance().vastSource;
        // Severity is fixed to ERROR and type to vast_error; the event's category comes from the
        // configured vastSource.
        LogEvent customEvent = AdLogSender.getInstance().createEvent(eventName, LogEvent.Severity.ERROR,
                "vast_error", source, customData);
        // A null result skips the send entirely.
        if (customEvent != null) {
            // The tracker's adRequest, adUnit, mediated and extraLogging fields are forwarded with
            // the event.
            AdLogSender.getInstance().sendEvent(customEvent, tracker.adRequest,
                    tracker.adUnit,
                    null, 6,
                    tracker.mediated,
                    tracker.extraLogging);
        }
    }
}
