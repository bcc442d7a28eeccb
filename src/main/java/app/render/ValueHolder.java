package app.render;

/**
 * Abstract holder exposing a single value through getValue().
 */
public abstract class ValueHolder {
    public abstract Object getValue();
}
