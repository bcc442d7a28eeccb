/*
 * Returns a new ElapsedRealtimeClock from every get. The holder class creates the single shared
 * supplier on first access.
 */
package app.time;

import util2.Supplier;

public final class ElapsedClockSupplier implements Supplier {
    public static final class InstanceHolder {
        public static final ElapsedClockSupplier INSTANCE = new ElapsedClockSupplier();
    }

    @Override
    public Object get() {
        return new ElapsedRealtimeClock();
    }
}
