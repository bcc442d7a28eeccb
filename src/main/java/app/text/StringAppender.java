/*
 * Joins two strings into a new StringBuilder, which the caller can keep appending to.
 */
package app.text;

public final class StringAppender {

    public static StringBuilder concat(final String first, final String second) {
        return new StringBuilder(first).append(second);
    }
}
