/*
 * Checks single parsed values and lists against per-code rules. Each instance holds one integer
 * code, and accepts(Object) and isValid(List) switch on it to pick a test. A value must already be
 * the boxed type its branch casts to (Double, Long or String), or the cast throws
 * ClassCastException, and a null value or list throws NullPointerException. The static kind
 * constants are shared ready-made instances. The public constructor allows any other code, which
 * then lands in the default branches.
 */
package app.dispatch4;

import java.util.List;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

// Value and list validators, picked by code.
public final class ValidationRules0 implements ListValidator, ValidatorContract {
    /**
     * Branch selector read by both methods; it is final, so one instance always applies the same
     * rules.
     */
    public final int code;

    /**
     * Each kindN is built with code N. Codes 4, 5, 7, 13, 15, 16 and 20 match list branches, while
     * 28 and any code without a case reach both defaults.
     */
    public static final ValidationRules0 kind2 = new ValidationRules0(2);
    public static final ValidationRules0 kind3 = new ValidationRules0(3);
    public static final ValidationRules0 kind4 = new ValidationRules0(4);
    public static final ValidationRules0 kind5 = new ValidationRules0(5);
    public static final ValidationRules0 kind6 = new ValidationRules0(6);
    public static final ValidationRules0 kind7 = new ValidationRules0(7);
    public static final ValidationRules0 kind8 = new ValidationRules0(8);
    public static final ValidationRules0 kind10 = new ValidationRules0(10);
    public static final ValidationRules0 kind13 = new ValidationRules0(13);
    public static final ValidationRules0 kind14 = new ValidationRules0(14);
    public static final ValidationRules0 kind15 = new ValidationRules0(15);
    public static final ValidationRules0 kind16 = new ValidationRules0(16);
    public static final ValidationRules0 kind19 = new ValidationRules0(19);
    public static final ValidationRules0 kind20 = new ValidationRules0(20);
    public static final ValidationRules0 kind22 = new ValidationRules0(22);
    public static final ValidationRules0 kind24 = new ValidationRules0(24);
    public static final ValidationRules0 kind26 = new ValidationRules0(26);
    public static final ValidationRules0 kind27 = new ValidationRules0(27);
    public static final ValidationRules0 kind28 = new ValidationRules0(28);

    public ValidationRules0(int code) {
        this.code = code;
    }

    @Override
    public final boolean accepts(Object value) {
        // There are four kinds of test: a Double strictly above zero (code 0), a Long of zero or
        // more, a String of length one or more, and a Double from 0.0 to 1.0 inclusive. A code
        // with no case, such as 4, falls to the default non-empty String test.
        switch (this.code) {
            case 0:
                // Zero itself is rejected here, and NaN also fails because every comparison with
                // NaN is false.
                return ((Double) value).doubleValue() > 0.0;
            case 1:
                return ((Long) value).longValue() >= 0L;
            case 2:
                return ((Long) value).longValue() >= 0L;
            case 3:
                return ((String) value).length() >= 1;
            case 6:
                return ((String) value).length() >= 1;
            // Both bounds are inclusive, so 0.0 and 1.0 pass while 1.5 and -0.1 fail; NaN fails as
            // well.
            case 8: {
                double doubleValue = ((Double) value).doubleValue();
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 9:
                return ((Long) value).longValue() >= 0L;
            case 10:
                return ((Long) value).longValue() >= 0L;
            case 11:
                return ((String) value).length() >= 1;
            case 12: {
                double doubleValue = ((Double) value).doubleValue();
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 14: {
                double doubleValue = ((Double) value).doubleValue();
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 17:
                return ((String) value).length() >= 1;
            case 18:
                return ((String) value).length() >= 1;
            case 19:
                return ((String) value).length() >= 1;
            case 21:
                return ((Long) value).longValue() >= 0L;
            case 22:
                return ((Long) value).longValue() >= 0L;
            case 23: {
                double doubleValue = ((Double) value).doubleValue();
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 24:
                return ((Long) value).longValue() >= 0L;
            case 25:
                return ((String) value).length() >= 1;
            case 26:
                return ((String) value).length() >= 1;
            case 27:
                return ((String) value).length() >= 1;
            default:
                return ((String) value).length() >= 1;
        }
    }

    @Override
    public final boolean isValid(List l) {
        // Every branch, the default included, requires at least one element, so the code does not
        // change the result: an empty list fails and a one-element list passes.
        switch (this.code) {
            case 4:
                return l.size() >= 1;
            case 5:
                return l.size() >= 1;
            case 7:
                return l.size() >= 1;
            case 13:
                return l.size() >= 1;
            case 15:
                return l.size() >= 1;
            case 16:
                return l.size() >= 1;
            case 20:
                return l.size() >= 1;
            default:
                return l.size() >= 1;
        }
    }
}
