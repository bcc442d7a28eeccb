/*
 * Holds a regex that matches one or more lowercase hex digits, and p2_2's simple class name as a
 * tag.
 */
package ad.bridge;

public final class HexIdPatterns {
    public static final kotlin.text.Regex HEX_ID_PATTERN = new kotlin.text.Regex("[a-f0-9]+");
    public static final String TAG = com.chartboost.sdk.impl.p2_2.class.getSimpleName();
}
