// Stand-in for the DivKit parsing error helpers.
package parsing;

import com.yandex.div.json.ParsingException;
import org.json.JSONObject;

/**
 * Builds ParsingException messages naming the key; every helper here ignores its json argument.
 */
public final class ApiKeys {

    private ApiKeys() {
    }

    public static ParsingException missingField(JSONObject json, String key) {
        return new ParsingException("Value for key '" + key + "' is missing", null);
    }

    public static ParsingException invalidList(JSONObject json, String key, Object value) {
        return new ParsingException("Value '" + value + "' for key '" + key + "' is not valid", null);
    }

    public static ParsingException wrapParsing(JSONObject json, String key, ParsingException cause) {
        return new ParsingException("Value for key '" + key + "' is failed to create", cause);
    }
}
