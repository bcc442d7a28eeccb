/*
 * Provider whose delegate is assigned after construction. get forwards to it and throws
 * IllegalStateException while the delegate is still unset.
 */
package providers;

import javax.inject.Provider;

public final class DelegatingProvider<T> implements Provider {
    public Provider<T> delegate;

    @Override
    public T get() {
        Provider<T> provider = delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }
}
