package ad.view;

/**
 * Utility class to concatenate strings
 */
public final class StringUtils {

    /**
     * Java concatenation turns a null argument into the text "null".
     */
    public static String concatStrings(String str1, String str2, String str3, String str4) {
        return str1 + str2 + str3 + str4;
    }
}
