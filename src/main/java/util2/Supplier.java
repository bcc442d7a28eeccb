/*
 * A generic interface that returns a value of type T each time get is called.
 */
package util2;

public interface Supplier<T> {
    T get();
}
