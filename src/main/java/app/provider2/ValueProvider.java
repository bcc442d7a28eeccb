/*
 * Implementors supply only getValue, and generatedComponent returns it for Hilt.
 */
package app.provider2;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ValueProvider<T> extends GeneratedComponentManager<T> {
    T getValue();

    @Override
    default T generatedComponent() {
        return getValue();
    }
}
