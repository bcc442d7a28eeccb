/*
 * Appends a number and then a suffix to the caller's builder and returns the builder's whole text;
 * a builder holding "n=" with 5 and "ms" yields "n=5ms".
 */
package app.text2;

public final class StringAppender {

    public static String appendValues(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

}
