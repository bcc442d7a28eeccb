package app.render;

public final class StringFormatter {
    /**
     * Builds first + firstValue + second + secondValue in a StringBuilder presized to capacity,
     * e.g. ("w=", 640, ", h=", 480) gives "w=640, h=480".
     */
    public static String concatParts(int capacity, String first, int firstValue, String second, int secondValue) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(first);
        sb.append(firstValue);
        sb.append(second);
        sb.append(secondValue);
        return sb.toString();
    }
}
