/*
 * Object factory returning a new ActivityRetainedComponent on every get; SingletonHolder holds one
 * shared provider, created when that holder class initializes.
 */
package scheduling;

import inject.ObjectFactory;

public final class SchedulerProvider implements ObjectFactory {

    @Override
    public Object get() {
        return new ActivityRetainedComponent();
    }

    public static final class SingletonHolder {
        public static final SchedulerProvider INSTANCE = new SchedulerProvider();
    }
}
