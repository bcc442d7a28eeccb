/*
 * Orders ad instances by the priority in their config, using the same rule as
 * BaseSmashQueue.getPriority: a missing config counts as Integer.MAX_VALUE.
 */
package app.waterfall;

import ads.fullscreen.AdBase;

import comparisons.CompareUtils;

import mediation.SmashConfig;

import java.util.Comparator;
import java.util.Map;

public final class PriorityComparator<T> implements Comparator {
    public Map configs;

    @Override
    public final int compare(Object obj, Object obj2) {
        SmashConfig smashConfig = (SmashConfig) this.configs.get(((AdBase) obj).getConfigKey());
        Integer num = smashConfig != null ? smashConfig.priority : Integer.MAX_VALUE;
        SmashConfig smashConfig2 = (SmashConfig) this.configs.get(((AdBase) obj2).getConfigKey());
        // Two instances without configs get equal priorities here.
        return CompareUtils.compareValues(num, smashConfig2 != null ? smashConfig2.priority : Integer.MAX_VALUE);
    }

    public PriorityComparator(Map map) {
        this.configs = map;
    }
}
