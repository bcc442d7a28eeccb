/*
 * Joins a prefix, an int and a suffix; "a", 3, "b" gives "a3b".
 */
package app.util2;

public final class StringConcat {

    public static String concatWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

}
