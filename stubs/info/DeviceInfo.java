// Stand-in for an ad SDK's JSON-backed info object (not served here) under the name info.DeviceInfo, which
// account/ProductInfo extends: it parses the JSON text it is given into `json` (an unparsable text gives an
// empty object) and reads string fields from it.
package info;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    public JSONObject json;

    public DeviceInfo(String jsonText) {
        JSONObject parsed;
        try {
            parsed = jsonText != null ? new JSONObject(jsonText) : new JSONObject();
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }

    /** The field's value as a string, or null when it is missing. */
    public String getString(String name) {
        return json.has(name) ? json.optString(name) : null;
    }
}
