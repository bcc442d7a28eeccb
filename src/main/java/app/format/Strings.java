/*
 * Joins three strings in order into a new StringBuilder; a null argument is appended as the text
 * "null".
 */
package app.format;

public final class Strings {

    public static StringBuilder joinStrings(String strA, String strB, String strC) {
        StringBuilder string = new StringBuilder();
        string.append(strA)
                .append(strB)
                .append(strC);
        return string;
    }

}
