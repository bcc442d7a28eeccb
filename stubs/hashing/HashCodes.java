// Stand-in for a shared helper that the minifier outlined (its source is not in the tree): one step of
// a data class's hashCode, as ad/bridge/VideoAsset calls it: adds the string's hash (0 for null) to the
// running hash and multiplies by the factor.
package hashing;

public final class HashCodes {

    private HashCodes() {
    }

    public static int combine(String value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
