/*
 * Holds the constant 0, assigned in a static initializer.
 */
package ad.bridge;

public final class IntConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
