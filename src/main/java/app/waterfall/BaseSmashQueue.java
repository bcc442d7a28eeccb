/*
 * Base for queues of ad instances split into ready, loading and failed lists, with a shared
 * capacity and priorities looked up through each instance's config key. Subclasses decide where
 * enqueue places an instance.
 */
package app.waterfall;

import ads.fullscreen.AdBase;

import mediation.SmashConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseSmashQueue<Smash extends AdBase<?>> {
    public final int capacity;
    public final Map<String, SmashConfig> configs;
    public final List<Smash> failed;
    public final List<Smash> loading;
    public final List<Smash> ready;
    public final List<Smash> smashes;

    public abstract void enqueue(Smash smash);

    public boolean isFull() {
        // Counts ready, loading and failed entries, not the smashes list.
        return totalCount() >= this.capacity;
    }

    public final int totalCount() {
        return this.ready.size() + this.loading.size() + this.failed.size();
    }

    public BaseSmashQueue(int i10, List<? extends Smash> list, Map<String, ? extends SmashConfig> map) {
        this.capacity = i10;
        // The caller's list and map are kept by reference, not copied.
        this.smashes = (List<Smash>) (List) list;
        this.configs = (Map<String, SmashConfig>) map;
        this.ready = new ArrayList();
        this.loading = new ArrayList();
        this.failed = new ArrayList();
    }

    public final int getPriority(Smash smash) {
        SmashConfig smashConfig = this.configs.get(smash.getConfigKey());
        if (smashConfig != null) {
            return smashConfig.priority;
        }
        // A missing config yields Integer.MAX_VALUE, which is never less than any configured
        // priority.
        return Integer.MAX_VALUE;
    }
}
