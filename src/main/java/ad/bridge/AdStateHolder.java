/*
 * Holds one shared, mutable state value for all callers, starting at UNKNOWN.
 */
package ad.bridge;

public class AdStateHolder {
    public static com.chartboost.sdk.impl.q0_2 state = com.chartboost.sdk.impl.q0_2.UNKNOWN;
}
