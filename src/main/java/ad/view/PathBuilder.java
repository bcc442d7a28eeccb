package ad.view;

/**
 * Utility class to finish a string builder with two more strings
 */
public final class PathBuilder {

    /**
     * Appends to the caller's builder; a null string is appended as the text "null".
     */
    public static String wrap(StringBuilder builder, String str1, String str2) {
        return builder.append(str1).append(str2).toString();
    }
}
