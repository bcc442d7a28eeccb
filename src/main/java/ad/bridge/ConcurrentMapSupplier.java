package ad.bridge;

import java.util.concurrent.ConcurrentHashMap;

import functions.AdListener2;
import lambdas.Lambda;

public final class ConcurrentMapSupplier extends Lambda implements AdListener2 {
    /**
     * This is a shared stateless instance. Each invoke returns a new, empty map, never a shared
     * one.
     */
    public static final ConcurrentMapSupplier INSTANCE = new ConcurrentMapSupplier();

    @Override
    public Object invoke() {
        return new ConcurrentHashMap<>();
    }

    public ConcurrentMapSupplier() {
        super(0);
    }
}
