/*
 * Provides equality assertions. assertEquals throws StringMismatch when two unequal values are
 * both strings, and otherwise an AssertionError carrying a message from buildMismatchMessage. That
 * message puts each value's text in angle brackets and adds class names through formatValue when
 * both texts read the same.
 */
package validation;

import android.os.Looper;

import ad.view.StringConcat;
import ad.view.StringUtils;

import util.core.ColorDefaults;

import app.util2.StringBuilders;

public class Assertions {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public static void assertEquals(String str, Object obj, Object obj2) {
        // Two nulls count as equal; otherwise a mismatch is thrown when obj is null or
        // obj.equals(obj2) is false.
        if ((obj != null || obj2 != null) && (obj == null || !obj.equals(obj2))) {
            // Only a String pair gets StringMismatch; a null message is first replaced by an empty
            // one so the mismatch always has a message.
            if ((obj instanceof String) && (obj2 instanceof String)) {
                if (str == null) {
                    str = "";
                }
                throw new StringMismatch(str, (String) obj, (String) obj2);
            }
            throw new AssertionError(buildMismatchMessage(str, obj, obj2));
        }
    }

    /**
     * Compares the main looper with the calling thread's looper; the string forms built on a
     * mismatch are not kept or returned.
     */
    public static void logThreadMismatch() {
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        if (mainLooper != myLooper) {
            String.valueOf(mainLooper);
            String.valueOf(myLooper);
        }
    }

    public static String buildMismatchMessage(String str, Object obj, Object obj2) {
        String str2;
        // A null or empty message adds no prefix; any other message is joined with a trailing
        // space to prefix the text.
        if (str != null && !str.equals("")) {
            str2 = ColorDefaults.concat(str, " ");
        } else {
            str2 = "";
        }
        String valueOf = String.valueOf(obj);
        String valueOf2 = String.valueOf(obj2);
        // Equal texts of different values get their class names added.
        if (valueOf.equals(valueOf2)) {
            // For example, Integer 1 against Long 1 both read "1", so each side shows its class
            // name beside the text to make the difference visible.
            return StringBuilders.newBuilderWith(str2, "expected: ").append(formatValue(obj, valueOf)).append(" but was: ").append(formatValue(obj2, valueOf2)).toString();
        }
        // Different texts are enough on their own, so no class names are added in this case.
        return StringConcat.concatFive(str2, "expected:<", valueOf, "> but was:<", valueOf2).append(">").toString();
    }

    /**
     * A null value is named "null" rather than calling getClass on it.
     */
    public static String formatValue(Object obj, String str) {
        return StringUtils.concatStrings(obj == null ? "null" : obj.getClass().getName(), "<", str, ">");
    }
}
