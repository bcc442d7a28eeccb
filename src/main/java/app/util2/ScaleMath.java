/*
 * Scales an int by a ratio and adds an offset, with integer division truncating first: 7, 3, 2, 1
 * gives 21 / 2 = 10, then 11.
 */
package app.util2;

public final class ScaleMath {

    public static int scaleWithOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier / divisor) + offset;
    }
}
