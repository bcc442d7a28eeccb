// Stand-in for a shared helper that the minifier outlined (its source is not in the tree): one step of
// a data class's hashCode, as ad/bridge/DeviceInfo calls it: adds the float's hash to the running hash
// and multiplies by the factor.
package floats;

public final class FloatHash {

    private FloatHash() {
    }

    public static int accumulate(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }
}
