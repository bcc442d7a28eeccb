/*
 * Produces a log node of type "media" that describes one media file: its type, container, URL,
 * bitrate, size and duration, plus optional lists of failing media and passbacks.
 */
package log.nodes;

import androidx.camera.core.g_2;

import com.smartadserver.android.library.coresdkdisplay.util.f_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.core.Node2;
import logging.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogMediaNode extends Node2 {
    public JSONObject payload;

    public LogMediaNode(int type, int container, String url, long bitrate, long width, long height, long duration, List<String> failingMedias, List<String> passbacks) {
        Map<String, Object> map = new HashMap<>();
        // Type and container are stored as whatever g_2.m returns for these integers, not as the
        // raw numbers.
        map.put("type", g_2.m(type));
        map.put("container", g_2.m(container));
        map.put("url", url);
        map.put("bitrate", Long.valueOf(bitrate));
        map.put("height", Long.valueOf(height));
        map.put("width", Long.valueOf(width));
        map.put("duration", Long.valueOf(duration));
        // A list that is null or empty leaves its key out of the payload entirely, so readers must
        // treat "failingMedias" and "passbacks" as optional keys. An empty list does not produce
        // an empty array.
        if (failingMedias != null && failingMedias.size() > 0) {
            JSONArray failingArray = new JSONArray();
            for (String media : failingMedias) {
                failingArray.put(media);
            }
            map.put("failingMedias", failingArray);
        }
        if (passbacks != null && passbacks.size() > 0) {
            JSONArray passbackArray = new JSONArray();
            for (String passback : passbacks) {
                passbackArray.put(passback);
            }
            map.put("passbacks", passbackArray);
        }
        // As in the bidding node, the payload is set only when the JSONObject built from the map
        // is non-empty. On a JSONException the error is logged and the payload stays null, so
        // getData can return null.
        try {
            JSONObject json = f_2.f(map);
            if (json.length() > 0) {
                this.payload = json;
            }
        } catch (JSONException e) {
            Logger.getInstance().log("SASLogMediaNode", "Error while creating the SASLogMediaNode");
        }
    }

    @Override // log.core.Node2
    public String getType() {
        return "media";
    }

    @Override // log.core.Node2
    public JSONObject getData() {
        return this.payload;
    }
}
