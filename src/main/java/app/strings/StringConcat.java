package app.strings;

public final class StringConcat {

    /**
     * Joins the two strings; a null argument becomes "null".
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
