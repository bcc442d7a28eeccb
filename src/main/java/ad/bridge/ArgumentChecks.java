/*
 * Checks three strings for null in order, each reported under its paired name; the first null
 * stops the checks by throwing.
 */
package ad.bridge;

public final class ArgumentChecks {
    public static void checkArgs(String first, String firstName, String second, String secondName, String third, String thirdName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, firstName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, secondName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(third, thirdName);
    }
}
