package app.binding;

public final class StringConcat {
    /**
     * Concatenates a, b, c and d in that order.
     */
    public static String concatMixed(String a, int b, String c, int d) {
        // b and d become decimal text, not sums: ("x", 1, "y", 2) gives "x1y2".
        return a + b + c + d;
    }
}
