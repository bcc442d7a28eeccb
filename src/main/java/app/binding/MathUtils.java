package app.binding;

public final class MathUtils {
    /**
     * Multiply the first two parameters and add the third and the fourth to
     * their product.
     */
    public static int multiplyAdd(int a, int b, int c, int d) {
        // int arithmetic wraps silently on overflow; no exception is thrown.
        return (a * b) + c + d;
    }
}
