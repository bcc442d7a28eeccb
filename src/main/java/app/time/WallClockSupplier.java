/*
 * Returns a new WallClock from every get. The holder class creates the single shared supplier on
 * first access.
 */
package app.time;

import util2.Supplier;

public final class WallClockSupplier implements Supplier {
    public static final class InstanceHolder {
        public static final WallClockSupplier INSTANCE = new WallClockSupplier();
    }

    @Override
    public Object get() {
        return new WallClock();
    }
}
