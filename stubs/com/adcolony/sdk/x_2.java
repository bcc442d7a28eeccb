// Stand-in for an internal class of the AdColony SDK (not served here) under its minified name x_2: the key/value
// data a message carries (ad/view2/AdModule's applyOptions is handed one); l_2 writes and reads its values.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class x_2 {

    final Map<String, Object> values = new HashMap<>();

    /** The string under key, or "" when there is none. */
    public String q(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
