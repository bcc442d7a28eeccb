/*
 * Supplies the parameter map for a given AdEvent; each implementation decides what the map
 * contains.
 */
package valvabex;

import java.util.Map;

public interface EventDataProvider {
     Map<String, Object> getParams(AdEvent adEvent);
}
