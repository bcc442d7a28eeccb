/*
 * Holds one lazily created shared registry whose insertion-ordered map links string keys to
 * TrackerConfig values; getInstance is synchronized, so concurrent first calls create a single
 * instance.
 */
package ads.manager;

import settings.TrackerConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdRegistry {

    public Map<String, TrackerConfig> entries;

    public static AdRegistry instance;

    public AdRegistry() {
        entries = new LinkedHashMap<>();
    }

    public static synchronized AdRegistry getInstance() {
        if (instance == null) {
            instance = new AdRegistry();
        }
        return instance;
    }
}
