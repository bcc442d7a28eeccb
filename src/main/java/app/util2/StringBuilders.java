/*
 * Creates a new builder holding the two strings in order, ready for further appends.
 */
package app.util2;

public final class StringBuilders {

    public static StringBuilder newBuilderWith(String first, String second) {
        return new StringBuilder()
            .append(first)
            .append(second);
    }
}
