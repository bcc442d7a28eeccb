// Stand-in for the DivKit field readers; only the string reader is used here.
package app.dispatch4;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

public final class TemplateFieldReaders {
    /**
     * Reads the text under the key, or null when the key is absent. Its arguments are the key, the
     * JSON object and the template environment, which it does not need.
     */
    public static final Function3 STRING_READER = (Function3<String, JSONObject, Object, String>)
            (key, json, env) -> json.has(key) ? json.optString(key) : null;

    private TemplateFieldReaders() {
    }
}
