/*
 * A TagBundle over a given map; empty() wraps a new, empty ArrayMap.
 */
package app.render;

import android.util.ArrayMap;

import java.util.Map;

public class MapBundle extends TagBundle {

    public MapBundle(Map<String, Object> map) {
        super(map);
    }

    public static MapBundle empty() {
        return new MapBundle(new ArrayMap());
    }
}
