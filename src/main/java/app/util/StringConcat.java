/*
 * Joins two strings, then appends one character, in that order.
 */
package app.util;

public final class StringConcat {
    public static String concat(String stringOne, String stringTwo, char prepositionChar) {
        return stringOne + stringTwo + prepositionChar;
    }
}
