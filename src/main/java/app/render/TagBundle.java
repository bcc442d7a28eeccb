/*
 * Wraps a string-keyed tag map for reads by key; EMPTY wraps an empty ArrayMap.
 */
package app.render;

import android.util.ArrayMap;

import java.util.Map;
import java.util.Set;

public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap());
    public final Map<String, Object> values;

    public TagBundle(Map<String, Object> map) {
        this.values = map;
    }

    public Object getTag(String str) {
        return this.values.get(str);
    }

    /**
     * Returns the map's own key set view, not a copy, so it reflects later changes to the wrapped
     * map.
     */
    public Set<String> getTagKeys() {
        return this.values.keySet();
    }

    public final String toString() {
        // Ignores the stored tags and always returns the same fixed string.
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
