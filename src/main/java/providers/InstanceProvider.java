/*
 * Provider and Supplier that returns the single instance given at construction on every call,
 * including null if that was given.
 */
package providers;

import javax.inject.Provider;
import util2.Supplier;

public final class InstanceProvider<T> implements Provider, Supplier<T> {
    public final T instance;
    
    public InstanceProvider(T instance) {
        this.instance = instance;
    }
    
    @Override
    public T get() {
        return instance;
    }
}
