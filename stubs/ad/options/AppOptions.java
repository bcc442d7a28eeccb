// Stand-in for the AdColony SDK's app options (AdColonyAppOptions, not served here) under the name
// util/core/HtmlUtils gives it: it keeps the boolean options set on it, such as "COPPA".
package ad.options;

import java.util.HashMap;
import java.util.Map;

public class AppOptions {

    private final Map<String, Boolean> options = new HashMap<>();

    public AppOptions setOption(String key, boolean value) {
        options.put(key, value);
        return this;
    }
}
