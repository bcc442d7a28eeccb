/*
 * Appends a long then a char to the given builder, returning everything in it.
 */
package app.binding;

public final class StringBuilders {
    public static String appendLongAndChar(StringBuilder builder, long l, char c) {
        builder.append(l);
        builder.append(c);
        return builder.toString();
    }
}
