// Stand-in for a shared helper that the minifier outlined (its source is not in the tree): one step of
// a data class's hashCode, as ad/bridge/AppRequest and DeviceInfo call it: adds the string's hash
// (0 for null) to the running hash and multiplies by the factor.
package strings;

public final class StringHash {

    private StringHash() {
    }

    public static int accumulate(String value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
