/*
 * Checks single parsed values and lists per integer code, with each instance's code choosing the
 * branch in accepts(Object) and isValid(List). Value branches cast to Long or String, so the
 * caller must pass the matching boxed type or get a ClassCastException, and null inputs throw
 * NullPointerException. The kind constants are shared instances for codes 0 through 29, leaving
 * out 1, 8, 9 and 22. Further codes can be built through the public constructor.
 */
package app.dispatch4;

import java.util.List;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

// Value and list validators, picked by code.
public final class ValidationRules2 implements ListValidator, ValidatorContract {
    /**
     * Fixed per instance, and it selects the rule in both methods.
     */
    public final int code;

    /**
     * kindN carries code N. Codes 1, 8, 9 and 22 have accepts cases but no constant here, so an
     * instance with one of those codes has to come from the constructor.
     */
    public static final ValidationRules2 kind0 = new ValidationRules2(0);
    public static final ValidationRules2 kind2 = new ValidationRules2(2);
    public static final ValidationRules2 kind3 = new ValidationRules2(3);
    public static final ValidationRules2 kind4 = new ValidationRules2(4);
    public static final ValidationRules2 kind5 = new ValidationRules2(5);
    public static final ValidationRules2 kind6 = new ValidationRules2(6);
    public static final ValidationRules2 kind7 = new ValidationRules2(7);
    public static final ValidationRules2 kind10 = new ValidationRules2(10);
    public static final ValidationRules2 kind11 = new ValidationRules2(11);
    public static final ValidationRules2 kind12 = new ValidationRules2(12);
    public static final ValidationRules2 kind13 = new ValidationRules2(13);
    public static final ValidationRules2 kind14 = new ValidationRules2(14);
    public static final ValidationRules2 kind15 = new ValidationRules2(15);
    public static final ValidationRules2 kind16 = new ValidationRules2(16);
    public static final ValidationRules2 kind17 = new ValidationRules2(17);
    public static final ValidationRules2 kind18 = new ValidationRules2(18);
    public static final ValidationRules2 kind19 = new ValidationRules2(19);
    public static final ValidationRules2 kind20 = new ValidationRules2(20);
    public static final ValidationRules2 kind21 = new ValidationRules2(21);
    public static final ValidationRules2 kind23 = new ValidationRules2(23);
    public static final ValidationRules2 kind24 = new ValidationRules2(24);
    public static final ValidationRules2 kind25 = new ValidationRules2(25);
    public static final ValidationRules2 kind26 = new ValidationRules2(26);
    public static final ValidationRules2 kind27 = new ValidationRules2(27);
    public static final ValidationRules2 kind28 = new ValidationRules2(28);
    public static final ValidationRules2 kind29 = new ValidationRules2(29);

    public ValidationRules2(int code) {
        this.code = code;
    }

    @Override
    public final boolean accepts(Object value) {
        // Only Long and String tests appear here. Long cases require a value of zero or more,
        // String cases a length of at least one, and any code without a case, such as 5 or 29,
        // gets the String test.
        switch (this.code) {
            case 0:
                return ((Long) value).longValue() >= 0L;
            case 1:
                return ((String) value).length() >= 1;
            case 2:
                return ((String) value).length() >= 1;
            case 3:
                return ((Long) value).longValue() >= 0L;
            case 4:
                return ((String) value).length() >= 1;
            case 6:
                return ((String) value).length() >= 1;
            case 7:
                return ((Long) value).longValue() >= 0L;
            case 8:
                return ((Long) value).longValue() >= 0L;
            // Unlike the other Long cases, code 9 is strict: 0L is rejected here, while code 8
            // just above accepts 0L. Both reject -1L.
            case 9:
                return ((Long) value).longValue() > 0L;
            case 10:
                return ((Long) value).longValue() >= 0L;
            case 11:
                return ((Long) value).longValue() >= 0L;
            case 14:
                return ((String) value).length() >= 1;
            case 17:
                return ((String) value).length() >= 1;
            case 18:
                return ((Long) value).longValue() >= 0L;
            case 21:
                return ((Long) value).longValue() >= 0L;
            case 22:
                return ((Long) value).longValue() >= 0L;
            // Reached by constants 5, 12, 13, 15, 16, 19, 20 and 23 through 29, and by any other
            // code without a case. Those instances therefore expect a String value.
            default:
                return ((String) value).length() >= 1;
        }
    }

    @Override
    public final boolean isValid(List l) {
        // All cases and the default test for a size of at least 1. For every code an empty list
        // fails and a list of one or more elements passes, so which case matches never changes the
        // outcome.
        switch (this.code) {
            case 5:
                return l.size() >= 1;
            case 12:
                return l.size() >= 1;
            case 13:
                return l.size() >= 1;
            case 15:
                return l.size() >= 1;
            case 16:
                return l.size() >= 1;
            case 19:
                return l.size() >= 1;
            case 20:
                return l.size() >= 1;
            case 23:
                return l.size() >= 1;
            case 24:
                return l.size() >= 1;
            case 25:
                return l.size() >= 1;
            case 26:
                return l.size() >= 1;
            case 28:
                return l.size() >= 1;
            default:
                return l.size() >= 1;
        }
    }
}
