package app.provider2;

/**
 * Supplies a value of type T each time getValue is called.
 */
public interface ValueProvider<T> {
    T getValue();
}
