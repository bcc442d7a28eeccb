/*
 * Joins five strings into a new StringBuilder, which is returned so callers can keep appending.
 */
package ad.view;

/**
 * Utility class to concatenate strings
 */
public final class StringConcat {

    public static StringBuilder concatFive(String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str1).append(str2).append(str3).append(str4).append(str5);
    }
}
