/*
 * Builds str, value, str2 into a new StringBuilder; ("n=", 5L, "!") yields "n=5!".
 */
package app.camera.compat;

public final class StringBuilders {
    public static StringBuilder appendLong(String str, long value, String str2) {
        StringBuilder append = new StringBuilder().append(str);
        append.append(value);
        append.append(str2);
        return append;
    }
}
