package app.render;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide map from keys to Provider2 instances, read under a shared lock; keys with no entry
 * fall back to NullProvider.INSTANCE.
 */
public final class SingletonRegistry {
    public static final Object LOCK = new Object();
    public static final Map<Object, Provider2> registry = new HashMap<>();

    public static Provider2 lookup(Object obj) {
        Provider2 provider;
        // Only the map read is synchronized; the null check and fallback run outside the lock on
        // the locally held result.
        synchronized (LOCK) {
            provider = (Provider2) registry.get(obj);
        }
        if (provider != null) {
            return provider;
        }
        int kind = Provider2.DEFAULT_VALUE;
        provider = NullProvider.INSTANCE;
        return provider;
    }
}
