/*
 * Memoizing provider wrapper. The first get calls the wrapped provider once under a lock and
 * caches the result for every later call, then drops the provider reference.
 */
package providers;

import java.util.Objects;

import javax.inject.Provider;
import util2.Supplier;

public final class DoubleCheck<T> implements Provider<T>, Supplier<T> {
    /**
     * Sentinel meaning that no value has been computed yet. Because it is a distinct object, a
     * cached null still counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object value = UNINITIALIZED;
    
    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }
    
    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Objects.requireNonNull(delegate);
        // An existing DoubleCheck is returned as is, so memoization is never layered twice.
        return (delegate instanceof DoubleCheck ? delegate : new DoubleCheck(delegate));
    }
    
    public static Object checkRecursion(Object instance, Object newInstance) {
        boolean instanceCreated = instance != UNINITIALIZED;

        // Throws only if a value was stored in the meantime and differs by identity from the new
        // one.
        if (instanceCreated && instance != newInstance)
        {
            throw new IllegalStateException("Scoped provider was invoked recursively returning " + "different results: " + instance +
                                            " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
    
    @Override
    public T get() {
        Object instance = value;
        // Double-checked locking so the delegate is invoked only once
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                // The value is read again under the lock because another thread may have stored it
                // after the first check.
                instance = value;
                if (instance == UNINITIALIZED) {
                    instance = provider.get();
                    // Passing value rather than instance catches a nested get on this same
                    // provider that stored a result during provider.get().
                    checkRecursion(value, instance);
                    value = instance;
                    // Dropping the provider lets the delegate be garbage collected; it is never
                    // read again once value is set.
                    provider = null;
                }
            }
        }
        return (T) instance;
    }
}
