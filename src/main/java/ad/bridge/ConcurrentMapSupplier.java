/*
 * Returns a fresh, empty ConcurrentHashMap each time it is invoked. The stateless INSTANCE never
 * hands out the same map twice.
 */
package ad.bridge;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapSupplier extends Lambda implements Function0 {
    public static final ConcurrentMapSupplier INSTANCE = new ConcurrentMapSupplier();

    @Override
    public Object invoke() {
        return new ConcurrentHashMap<>();
    }

    public ConcurrentMapSupplier() {
        super(0);
    }
}
