/*
 * Returns a new, empty ConcurrentHashMap on every invoke. The single shared instance holds no
 * state, so callers never share a map through it.
 */
package ad.bridge;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapProvider extends Lambda implements Function0 {
    public static final ConcurrentMapProvider INSTANCE = new ConcurrentMapProvider();

    @Override
    public Object invoke() {
        return new ConcurrentHashMap<>();
    }

    public ConcurrentMapProvider() {
        super(0);
    }
}
