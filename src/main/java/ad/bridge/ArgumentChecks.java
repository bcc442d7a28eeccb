package ad.bridge;

public final class ArgumentChecks {
    /**
     * Each value is checked against the name that follows it, in argument order.
     */
    public static void checkArgs(String first, String firstName, String second, String secondName, String third, String thirdName) {
        lf.e_2.n(first, firstName);
        lf.e_2.n(second, secondName);
        lf.e_2.n(third, thirdName);
    }
}
