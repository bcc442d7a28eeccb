/*
 * Appends three strings to the caller's builder, then returns its whole contents.
 */
package app.binding;

public final class StringAppender {
    public static String appendStrings(StringBuilder b, String o1, String o2, String o3) {
        b.append(o1)
                .append(o2)
                .append(o3);
        return b.toString();
    }
}
