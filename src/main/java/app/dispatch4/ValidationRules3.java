/*
 * Holds per-code rules for single parsed values and for lists, and each instance's fixed code
 * chooses the branch in accepts(Object) and isValid(List). Value branches cast to Long, Double or
 * String, so a value of another type throws ClassCastException and null throws
 * NullPointerException. List checks mostly need one element, but code 21 and any code without a
 * case need two. Static kind constants cover codes 0 to 29 except 6 and 13.
 */
package app.dispatch4;

import java.util.List;
import json.parsing.ListValidator;
import json.parsing.ValidatorContract;

// Value and list validators, picked by code.
public final class ValidationRules3 implements ValidatorContract, ListValidator {
    /**
     * Selects the branch in both methods and is set once by the constructor.
     */
    public final int code;

    public static final ValidationRules3 kind0 = new ValidationRules3(0);
    public static final ValidationRules3 kind1 = new ValidationRules3(1);
    public static final ValidationRules3 kind2 = new ValidationRules3(2);
    public static final ValidationRules3 kind3 = new ValidationRules3(3);
    public static final ValidationRules3 kind4 = new ValidationRules3(4);
    public static final ValidationRules3 kind5 = new ValidationRules3(5);
    public static final ValidationRules3 kind7 = new ValidationRules3(7);
    public static final ValidationRules3 kind8 = new ValidationRules3(8);
    public static final ValidationRules3 kind9 = new ValidationRules3(9);
    public static final ValidationRules3 kind10 = new ValidationRules3(10);
    public static final ValidationRules3 kind11 = new ValidationRules3(11);
    public static final ValidationRules3 kind12 = new ValidationRules3(12);
    public static final ValidationRules3 kind14 = new ValidationRules3(14);
    public static final ValidationRules3 kind15 = new ValidationRules3(15);
    public static final ValidationRules3 kind16 = new ValidationRules3(16);
    public static final ValidationRules3 kind17 = new ValidationRules3(17);
    public static final ValidationRules3 kind18 = new ValidationRules3(18);
    public static final ValidationRules3 kind19 = new ValidationRules3(19);
    public static final ValidationRules3 kind20 = new ValidationRules3(20);
    public static final ValidationRules3 kind21 = new ValidationRules3(21);
    public static final ValidationRules3 kind22 = new ValidationRules3(22);
    public static final ValidationRules3 kind23 = new ValidationRules3(23);
    public static final ValidationRules3 kind24 = new ValidationRules3(24);
    public static final ValidationRules3 kind25 = new ValidationRules3(25);
    public static final ValidationRules3 kind26 = new ValidationRules3(26);
    public static final ValidationRules3 kind27 = new ValidationRules3(27);
    public static final ValidationRules3 kind28 = new ValidationRules3(28);
    public static final ValidationRules3 kind29 = new ValidationRules3(29);

    public ValidationRules3(int code) {
        this.code = code;
    }

    @Override
    public final boolean accepts(Object value) {
        // The tests are a Long of zero or more, a Double from 0.0 to 1.0 inclusive, a strictly
        // positive Double (code 8), a non-empty String, and by default a Double of zero or more.
        switch (this.code) {
            case 2:
                return ((Long) value).longValue() >= 0L;
            // The range is inclusive, so 0.0 and 1.0 pass while 1.01 and NaN fail.
            case 3: {
                double doubleValue = ((Double) value).doubleValue();
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 6:
                return ((Long) value).longValue() >= 0L;
            case 7:
                return ((String) value).length() >= 1;
            // This check is strict: 0.0 fails here, while a default-branch code such as 0 accepts
            // 0.0. NaN fails both checks.
            case 8:
                return ((Double) value).doubleValue() > 0.0;
            case 9: {
                double doubleValue = ((Double) value).doubleValue();
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 10:
                return ((String) value).length() >= 1;
            case 11:
                return ((Long) value).longValue() >= 0L;
            case 13:
                return ((String) value).length() >= 1;
            case 14:
                return ((Long) value).longValue() >= 0L;
            case 18:
                return ((String) value).length() >= 1;
            case 19:
                return ((String) value).length() >= 1;
            case 20:
                return ((String) value).length() >= 1;
            case 24: {
                double doubleValue = ((Double) value).doubleValue();
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 25:
                return ((Long) value).longValue() >= 0L;
            default:
                // The default applies to codes 0, 1, 4, 5, 12, 15 to 17, 21 to 23 and 26 to 29, so
                // those instances expect a Double here rather than a String.
                return ((Double) value).doubleValue() >= 0.0;
        }
    }

    @Override
    public final boolean isValid(List l) {
        // The minimum size depends on the code. For example, kind21 rejects a one-element list
        // that kind0 accepts, and both reject an empty list.
        switch (this.code) {
            case 0:
                return l.size() >= 1;
            case 1:
                return l.size() >= 1;
            case 4:
                return l.size() >= 1;
            case 5:
                return l.size() >= 1;
            case 12:
                return l.size() >= 1;
            case 15:
                return l.size() >= 1;
            case 16:
                return l.size() >= 1;
            case 17:
                return l.size() >= 1;
            case 21:
                // Code 21 is the only listed case that needs two elements; every other listed case
                // needs one.
                return l.size() >= 2;
            case 22:
                return l.size() >= 1;
            case 23:
                return l.size() >= 1;
            case 26:
                return l.size() >= 1;
            case 27:
                return l.size() >= 1;
            // Codes 2, 3, 6 to 11, 13, 14, 18 to 20, 24, 25, 28 and 29, and any other code without
            // a case, land here and need at least two elements.
            default:
                return l.size() >= 2;
        }
    }
}
