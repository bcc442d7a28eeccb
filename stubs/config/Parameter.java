// Stand-in for DivKit's expression/parameter holder (not served here): it keeps one value, which
// can be read back.
package config;

public final class Parameter<T> {

    public final T value;

    public Parameter(T value) {
        this.value = value;
    }
}
