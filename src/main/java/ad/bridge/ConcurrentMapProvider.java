package ad.bridge;

import java.util.concurrent.ConcurrentHashMap;

import functions.AdListener2;
import lambdas.Lambda;

public final class ConcurrentMapProvider extends Lambda implements AdListener2 {
    /**
     * This is a shared stateless instance. Each invoke returns a new, empty map, never a shared
     * one.
     */
    public static final ConcurrentMapProvider INSTANCE = new ConcurrentMapProvider();

    @Override
    public Object invoke() {
        return new ConcurrentHashMap<>();
    }

    public ConcurrentMapProvider() {
        super(0);
    }
}
