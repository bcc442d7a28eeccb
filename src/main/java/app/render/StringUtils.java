package app.render;

public final class StringUtils {
    /**
     * Appends the long's decimal form to s, e.g. ("id", 42) gives "id42".
     */
    public static String appendLong(String s, long v) {
        return s + v;
    }
}
