// Stand-in for camera-core's AutoValue_Identifier (package-private in androidx.camera.core.impl, so not reachable from
// here) under the name app.render.ObjectHolder: the tree's ValueHolder (camera-core's Identifier) holding one value;
// two holders are equal when their values are.
package app.render;

public final class ObjectHolder extends ValueHolder {
    private final Object value;

    public ObjectHolder(Object value) {
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectHolder && value.equals(((ObjectHolder) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Identifier{value=" + value + "}";
    }
}
